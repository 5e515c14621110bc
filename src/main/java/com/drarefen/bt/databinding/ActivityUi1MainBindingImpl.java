/*
 * Creates the main-screen binding for an inflated root by looking up seven views by id and passing
 * them, with 0 observable fields, to the ActivityUi1MainBinding constructor.
 */
package com.drarefen.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarefen.bt.R;

/**
 * Binding of R.layout.activity_ui1_main made by the mapper when a view carries the tag
 * "layout/activity_ui1_main_0". Each view field is the view with that id under the root.
 */
public class ActivityUi1MainBindingImpl extends ActivityUi1MainBinding {
  public ActivityUi1MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The arguments are positional, so they must stay in the order in which the superclass
    // constructor declares its view parameters.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ee_key),
        root.findViewById(R.id.iv_menu),
        root.findViewById(R.id.recyclerview),
        root.findViewById(R.id.title),
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.tv_hot),
        root.findViewById(R.id.tv_search));
  }
}
