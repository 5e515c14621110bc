/*
 * Concrete about-us binding. It finds tv_prompt and tv_version under the given root and passes
 * them up with no observed variables.
 */
package com.bt.xbqcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bt.xbqcore.R;

/**
 * Binding of R.layout.activity_ui1_about_us made by the mapper when a view carries the tag
 * "layout/activity_ui1_about_us_0". Each view field is the view with that id under the root.
 */
public class ActivityUi1AboutUsBindingImpl extends ActivityUi1AboutUsBinding {
  public ActivityUi1AboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The arguments are positional: tv_prompt must come before tv_version to land in the matching
    // fields.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_prompt),
        root.findViewById(R.id.tv_version));
  }
}
