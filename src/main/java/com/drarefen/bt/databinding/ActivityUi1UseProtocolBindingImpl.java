/*
 * Creates the use-protocol binding for an inflated root by finding seven views by id, from
 * cb_protocol to webview, and handing them to the ActivityUi1UseProtocolBinding constructor with 0
 * observable fields.
 */
package com.drarefen.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarefen.bt.R;

/**
 * Binding of R.layout.activity_ui1_use_protocol made by the mapper when a view carries the tag
 * "layout/activity_ui1_use_protocol_0". Each view field is the view with that id under the root.
 */
public class ActivityUi1UseProtocolBindingImpl extends ActivityUi1UseProtocolBinding {
  public ActivityUi1UseProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The arguments are positional; reordering them here without reordering the superclass
    // parameters would swap views between fields.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.cb_protocol),
        root.findViewById(R.id.ll_goon),
        root.findViewById(R.id.tv_cancle),
        root.findViewById(R.id.tv_goon),
        root.findViewById(R.id.tv_protocol),
        root.findViewById(R.id.tv_protocol_end),
        root.findViewById(R.id.webview));
  }
}
