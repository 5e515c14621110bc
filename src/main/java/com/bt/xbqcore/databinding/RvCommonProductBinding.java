/*
 * Typed binding for one product row of a list. It keeps the wrapper, radio button and five texts
 * as final fields, so an adapter can fill a row without lookups. The inflate and bind overloads
 * all route to ViewDataBinding with R.layout.rv_common_product, using DataBindingUtil's default
 * component when none is given.
 */
package com.bt.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bt.xbqcore.R;

/**
 * Holds typed, non-null references to the views of one R.layout.rv_common_product row: the
 * clickable wrapper, its radio button and the product texts.
 */
public abstract class RvCommonProductBinding extends ViewDataBinding {
  /**
   * The row container, which holds the other views.
   */
  @NonNull
  public final LinearLayout llProductWrapper;

  /**
   * Shows the row's checked state; the state itself is kept by the caller, not by this view.
   */
  @NonNull
  public final RadioButton rbProductItem;

  @NonNull
  public final TextView tvCurrentPrice;

  /**
   * Price text beside tvCurrentPrice; how it is styled is up to the layout and the caller.
   */
  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductFeatures;

  @NonNull
  public final TextView tvProductName;

  /**
   * The seven views arrive in a fixed positional order and are stored once. The fields are final,
   * so the binding keeps the same view objects for its whole life.
   */
  protected RvCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProductWrapper, RadioButton rbProductItem, TextView tvCurrentPrice,
      TextView tvOldPrice, TextView tvProductDesc, TextView tvProductFeatures,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProductWrapper = llProductWrapper;
    this.rbProductItem = rbProductItem;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductFeatures = tvProductFeatures;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a RecyclerView adapter, call this with the parent and attachToRoot false; RecyclerView
    // attaches item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root gives the row its layout params from the list even when it is not attached.
    return ViewDataBinding.<RvCommonProductBinding>inflateInternal(inflater, R.layout.rv_common_product, root, attachToRoot, component);
  }

  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout params from a container.
    return ViewDataBinding.<RvCommonProductBinding>inflateInternal(inflater, R.layout.rv_common_product, null, false, component);
  }

  public static RvCommonProductBinding bind(@NonNull View view) {
    // Wraps an existing row view, for example one inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCommonProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an rv_common_product layout.
    return (RvCommonProductBinding)bind(component, view, R.layout.rv_common_product);
  }
}
