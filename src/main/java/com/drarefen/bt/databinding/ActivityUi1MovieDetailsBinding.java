/*
 * Exposes the views of the activity_ui1_movie_details layout as public final fields, set once in
 * the constructor. Instances come from inflating that layout through
 * ViewDataBinding.inflateInternal or from attaching to an existing view through the base bind
 * helper. Every overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one, so both creation paths end in the base class with
 * R.layout.activity_ui1_movie_details.
 */
package com.drarefen.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarefen.bt.R;

/**
 * Declared abstract: obtain an instance only through inflate or bind, which hand back a concrete
 * subclass from the ViewDataBinding helpers.
 */
public abstract class ActivityUi1MovieDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView ivMovieIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDownloadPrompt;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvSheildPrompt;

  /**
   * Views arrive in the same order as the field declarations, and the binding component, root and
   * local field count are passed to ViewDataBinding before any field is assigned, as Java requires
   * the super call first.
   */
  protected ActivityUi1MovieDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, ImageView ivMovieIcon,
      RecyclerView recyclerview, TextView tvDownloadPrompt, TextView tvInfo, TextView tvIntroduction,
      TextView tvSheildPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivMovieIcon = ivMovieIcon;
    this.recyclerview = recyclerview;
    this.tvDownloadPrompt = tvDownloadPrompt;
    this.tvInfo = tvInfo;
    this.tvIntroduction = tvIntroduction;
    this.tvSheildPrompt = tvSheildPrompt;
  }

  @NonNull
  public static ActivityUi1MovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout becomes a child of root; when it is false
    // and root is non-null, root is used only for the layout parameters, and a null root is
    // allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1MovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses activity_ui1_movie_details, whatever the caller's context, so the
    // field set above matches only that layout.
    return ViewDataBinding.<ActivityUi1MovieDetailsBinding>inflateInternal(inflater, R.layout.activity_ui1_movie_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1MovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the inflated tree is returned unattached and is inflated without parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1MovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUi1MovieDetailsBinding>inflateInternal(inflater, R.layout.activity_ui1_movie_details, null, false, component);
  }

  public static ActivityUi1MovieDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1MovieDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_ui1_movie_details, because the base bind is
    // told that layout id and its result is cast to this type.
    return (ActivityUi1MovieDetailsBinding)bind(component, view, R.layout.activity_ui1_movie_details);
  }
}
