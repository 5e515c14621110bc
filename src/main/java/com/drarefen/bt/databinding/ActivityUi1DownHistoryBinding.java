/*
 * Wraps R.layout.activity_ui1_down_history in a ViewDataBinding and exposes its container as a
 * typed field, so callers need no findViewById. The inflate overloads create a fresh tree and the
 * bind overloads adopt an existing one. The short forms fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated long forms, which are the
 * only ones that reach ViewDataBinding.
 */
package com.drarefen.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarefen.bt.R;

/**
 * Holds the non-null container of R.layout.activity_ui1_down_history that the history fragment
 * is shown in.
 */
public abstract class ActivityUi1DownHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framelayout;

  /**
   * The field is final and set only here, so it keeps pointing at the view found when the binding
   * was made, even if the tree changes later.
   */
  protected ActivityUi1DownHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
  }

  @NonNull
  public static ActivityUi1DownHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1DownHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the caller's root and attachToRoot reach the inflater unchanged; the two-argument forms
    // below pass null and false instead.
    return ViewDataBinding.<ActivityUi1DownHistoryBinding>inflateInternal(inflater, R.layout.activity_ui1_down_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1DownHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1DownHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1DownHistoryBinding>inflateInternal(inflater, R.layout.activity_ui1_down_history, null, false, component);
  }

  /**
   * Same as the two-argument form with the default component, which is null when none was set.
   */
  public static ActivityUi1DownHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1DownHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_ui1_down_history layout.
    return (ActivityUi1DownHistoryBinding)bind(component, view, R.layout.activity_ui1_down_history);
  }
}
