/*
 * Binds R.layout.activity_ui1_search_result and exposes its result list and its empty-result text
 * as typed fields, which Ui1SearchJieguoActivity switches between. The inflate overloads create
 * the tree and the bind overloads wrap an existing one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding.
 */
package com.drarefen.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarefen.bt.R;

/**
 * Holds typed, non-null references to the views of R.layout.activity_ui1_search_result: the
 * result list and the message shown when nothing is found.
 */
public abstract class ActivityUi1SearchResultBinding extends ViewDataBinding {
  /**
   * Gets its adapter and layout manager in Ui1SearchJieguoActivity.activityLoadView.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The activity makes this VISIBLE when a search returns null or an empty list.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * The views arrive in the order recyclerview, tvNoData; ActivityUi1SearchResultBindingImpl
   * passes them in that same order.
   */
  protected ActivityUi1SearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityUi1SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given; with attachToRoot false, root only lends
    // layout params to the top view.
    return ViewDataBinding.<ActivityUi1SearchResultBinding>inflateInternal(inflater, R.layout.activity_ui1_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1SearchResultBinding>inflateInternal(inflater, R.layout.activity_ui1_search_result, null, false, component);
  }

  public static ActivityUi1SearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1SearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_ui1_search_result layout.
    return (ActivityUi1SearchResultBinding)bind(component, view, R.layout.activity_ui1_search_result);
  }
}
