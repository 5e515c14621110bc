/*
 * Concrete binding for activity_buy_product. It watches no variables, so the local field count
 * passed up is zero and only the root is kept.
 */
package com.bt.xbqcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.activity_buy_product made by the mapper when a view carries the tag
 * "layout/activity_buy_product_0". The layout has no views to look up.
 */
public class ActivityBuyProductBindingImpl extends ActivityBuyProductBinding {
  public ActivityBuyProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
