/*
 * Holds typed references to the views of the activity_ui1_main layout, which it gets either by
 * inflating that layout or by binding a view that is already inflated. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.activity_ui1_main. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package com.drarefen.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarefen.bt.R;

/**
 * Abstract, so callers never construct it directly: instances are returned by the static inflate
 * and bind methods, whose ViewDataBinding helpers supply a concrete subclass.
 */
public abstract class ActivityUi1MainBinding extends ViewDataBinding {
  @NonNull
  public final EditText eeKey;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSearch;

  /**
   * The three leading arguments go unchanged to ViewDataBinding, and each view reference is stored
   * in a final field, so a binding can never be pointed at different views after construction.
   */
  protected ActivityUi1MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText eeKey, ImageView ivMenu, RecyclerView recyclerview, TextView title, Toolbar toolbar,
      TextView tvHot, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eeKey = eeKey;
    this.ivMenu = ivMenu;
    this.recyclerview = recyclerview;
    this.title = title;
    this.toolbar = toolbar;
    this.tvHot = tvHot;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityUi1MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the new layout is added to root, with
    // false root only supplies layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1MainBinding>inflateInternal(inflater, R.layout.activity_ui1_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root view is detached
    // and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1MainBinding>inflateInternal(inflater, R.layout.activity_ui1_main, null, false, component);
  }

  public static ActivityUi1MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1MainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ui1_main, since the base bind call is
    // given that layout id to look up the binding.
    return (ActivityUi1MainBinding)bind(component, view, R.layout.activity_ui1_main);
  }
}
