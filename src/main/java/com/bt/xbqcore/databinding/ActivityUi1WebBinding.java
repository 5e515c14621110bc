/*
 * Typed binding for the web screen. It exposes its WebView as a final field so callers need no
 * lookup. Every inflate and bind overload routes to ViewDataBinding with
 * R.layout.activity_ui1_web; those without a component use DataBindingUtil's default.
 */
package com.bt.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bt.xbqcore.R;

/**
 * Holds the non-null WebView of R.layout.activity_ui1_web.
 */
public abstract class ActivityUi1WebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * Stores the WebView that the subclass found; the field never changes afterwards.
   */
  protected ActivityUi1WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static ActivityUi1WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ActivityUi1WebBinding>inflateInternal(inflater, R.layout.activity_ui1_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<ActivityUi1WebBinding>inflateInternal(inflater, R.layout.activity_ui1_web, null, false, component);
  }

  public static ActivityUi1WebBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_ui1_web tree instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1WebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_ui1_web layout.
    return (ActivityUi1WebBinding)bind(component, view, R.layout.activity_ui1_web);
  }
}
