/*
 * Builds the launch-screen binding over an already inflated root and passes 0, so the binding
 * tracks no observable fields.
 */
package com.drarefen.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.activity_launch made by the mapper when a view carries the tag
 * "layout/activity_launch_0". The layout has no views to look up.
 */
public class ActivityLaunchBindingImpl extends ActivityLaunchBinding {
  public ActivityLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
