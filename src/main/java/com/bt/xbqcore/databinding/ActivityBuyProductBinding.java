/*
 * Typed binding for the buy-product layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_buy_product, and bind ends in the
 * inherited lookup by layout id. Overloads without a component pass DataBindingUtil's default one.
 * The concrete instance comes from the mapper, so this class only declares the entry points.
 */
package com.bt.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bt.xbqcore.R;

/**
 * Binding of R.layout.activity_buy_product. No view of that layout is looked up, so it holds only
 * the root.
 */
public abstract class ActivityBuyProductBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed variables, passed straight to ViewDataBinding.
   */
  protected ActivityBuyProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both public entry points share one worker.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityBuyProductBinding>inflateInternal(inflater, R.layout.activity_buy_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<ActivityBuyProductBinding>inflateInternal(inflater, R.layout.activity_buy_product, null, false, component);
  }

  public static ActivityBuyProductBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one, using the same default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_buy_product layout.
    return (ActivityBuyProductBinding)bind(component, view, R.layout.activity_buy_product);
  }
}
