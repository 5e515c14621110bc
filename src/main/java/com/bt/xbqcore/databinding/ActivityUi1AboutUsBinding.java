/*
 * Typed binding for the about-us screen. It exposes the prompt and version texts as final fields,
 * so callers need no findViewById. The static inflate and bind overloads all route to
 * ViewDataBinding with R.layout.activity_ui1_about_us; those without a component use
 * DataBindingUtil's default. The views are set once in the constructor and never change.
 */
package com.bt.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bt.xbqcore.R;

/**
 * Holds typed, non-null references to the two texts of R.layout.activity_ui1_about_us.
 */
public abstract class ActivityUi1AboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvVersion;

  /**
   * The view arguments arrive already looked up by the subclass; this constructor only stores them
   * after the base setup.
   */
  protected ActivityUi1AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrompt, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrompt = tvPrompt;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityUi1AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a fresh inflation. With attachToRoot false, the view is not added to
    // root but still takes root's layout params.
    return ViewDataBinding.<ActivityUi1AboutUsBinding>inflateInternal(inflater, R.layout.activity_ui1_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityUi1AboutUsBinding>inflateInternal(inflater, R.layout.activity_ui1_about_us, null, false, component);
  }

  public static ActivityUi1AboutUsBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating, for example a view already set as content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1AboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_ui1_about_us layout.
    return (ActivityUi1AboutUsBinding)bind(component, view, R.layout.activity_ui1_about_us);
  }
}
