/*
 * Binds R.layout.activity_ui1_download so callers get its container as a typed FrameLayout field.
 * Four inflate overloads build a new tree and two bind overloads wrap one that is already
 * inflated. Each overload without a component argument adds DataBindingUtil.getDefaultComponent()
 * and forwards, so only the deprecated forms call ViewDataBinding.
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
 * Holds the non-null container of R.layout.activity_ui1_download that the downloading fragment
 * is shown in.
 */
public abstract class ActivityUi1DownloadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framelayout;

  /**
   * The constructor is protected, so only subclasses such as ActivityUi1DownloadBindingImpl supply
   * the container; the final field then stays on that one view for the life of the binding.
   */
  protected ActivityUi1DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
  }

  @NonNull
  public static ActivityUi1DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1DownloadBinding>inflateInternal(inflater, R.layout.activity_ui1_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree comes back detached and its top view gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityUi1DownloadBinding>inflateInternal(inflater, R.layout.activity_ui1_download, null, false, component);
  }

  public static ActivityUi1DownloadBinding bind(@NonNull View view) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1DownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_ui1_download layout.
    return (ActivityUi1DownloadBinding)bind(component, view, R.layout.activity_ui1_download);
  }
}
