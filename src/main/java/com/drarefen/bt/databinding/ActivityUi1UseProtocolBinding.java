/*
 * Binds the activity_ui1_use_protocol layout to typed fields: a checkbox, a container layout, four
 * text views and a web view. Each static inflate overload ends in ViewDataBinding.inflateInternal
 * and each bind overload ends in the base bind helper, both with
 * R.layout.activity_ui1_use_protocol. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package com.drarefen.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarefen.bt.R;

/**
 * Abstract: the static inflate and bind methods are the only way to get an instance, and they
 * return a concrete subclass from the ViewDataBinding helpers.
 */
public abstract class ActivityUi1UseProtocolBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final LinearLayout llGoon;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolEnd;

  @NonNull
  public final WebView webview;

  /**
   * Stores each view in a final field after forwarding the binding component, root view and local
   * field count to ViewDataBinding, so the references stay fixed for the life of the binding.
   */
  protected ActivityUi1UseProtocolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbProtocol, LinearLayout llGoon, TextView tvCancle,
      TextView tvGoon, TextView tvProtocol, TextView tvProtocolEnd, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.llGoon = llGoon;
    this.tvCancle = tvCancle;
    this.tvGoon = tvGoon;
    this.tvProtocol = tvProtocol;
    this.tvProtocolEnd = tvProtocolEnd;
    this.webview = webview;
  }

  @NonNull
  public static ActivityUi1UseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, true for attachToRoot adds the layout to root, while false uses
    // a non-null root only for layout parameters; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1UseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1UseProtocolBinding>inflateInternal(inflater, R.layout.activity_ui1_use_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1UseProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root view is returned unattached, inflated with neither a
    // parent nor parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1UseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1UseProtocolBinding>inflateInternal(inflater, R.layout.activity_ui1_use_protocol, null, false, component);
  }

  public static ActivityUi1UseProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1UseProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_ui1_use_protocol; the base bind looks up the binding
    // for that layout id, and the result is cast to this type.
    return (ActivityUi1UseProtocolBinding)bind(component, view, R.layout.activity_ui1_use_protocol);
  }
}
