/*
 * Creates the download-screen binding for an inflated root. findViewById searches the root and its
 * children for framelayout, and the result goes to the superclass as a FrameLayout, with 0
 * observable fields.
 */
package com.drarefen.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarefen.bt.R;

/**
 * Binding of R.layout.activity_ui1_download made by the mapper when a view carries the tag
 * "layout/activity_ui1_download_0". Each view field is the view with that id under the root.
 */
public class ActivityUi1DownloadBindingImpl extends ActivityUi1DownloadBinding {
  public ActivityUi1DownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.framelayout));
  }
}
