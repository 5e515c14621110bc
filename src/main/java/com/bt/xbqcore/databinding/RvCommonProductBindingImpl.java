/*
 * Concrete product-row binding. It finds the seven row views under root by id and passes them up
 * with no observed variables.
 */
package com.bt.xbqcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bt.xbqcore.R;

/**
 * Binding of R.layout.rv_common_product made by the mapper when a view carries the tag
 * "layout/rv_common_product_0". Each view field is the view with that id under the root.
 */
public class RvCommonProductBindingImpl extends RvCommonProductBinding {
  public RvCommonProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The arguments go by position; the four TextView ids must stay in the order of the matching
    // constructor parameters, or texts land in the wrong fields.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ll_product_wrapper),
        root.findViewById(R.id.rb_product_item),
        root.findViewById(R.id.tv_current_price),
        root.findViewById(R.id.tv_old_price),
        root.findViewById(R.id.tv_product_desc),
        root.findViewById(R.id.tv_product_features),
        root.findViewById(R.id.tv_product_name));
  }
}
