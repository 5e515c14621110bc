/*
 * Creates the downloading-list binding for an inflated root. findViewById looks up recyclerview
 * and rl_empty_data under it, and both go to the superclass constructor in parameter order with 0
 * observable fields.
 */
package com.drarefen.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarefen.bt.R;

/**
 * Binding of R.layout.fragment_ui1_downloading made by the mapper when a view carries the tag
 * "layout/fragment_ui1_downloading_0". Each view field is the view with that id under the root.
 */
public class FragmentUi1DownloadingBindingImpl extends FragmentUi1DownloadingBinding {
  public FragmentUi1DownloadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.recyclerview),
        root.findViewById(R.id.rl_empty_data));
  }
}
