/*
 * Creates the downloaded-list binding for an inflated root. recyclerview and rl_empty_data are
 * looked up by id and passed in the order the superclass parameters declare, with 0 observable
 * fields.
 */
package com.drarefen.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarefen.bt.R;

/**
 * Binding of R.layout.fragment_ui1_downloaded made by the mapper when a view carries the tag
 * "layout/fragment_ui1_downloaded_0". Each view field is the view with that id under the root.
 */
public class FragmentUi1DownloadedBindingImpl extends FragmentUi1DownloadedBinding {
  public FragmentUi1DownloadedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.recyclerview),
        root.findViewById(R.id.rl_empty_data));
  }
}
