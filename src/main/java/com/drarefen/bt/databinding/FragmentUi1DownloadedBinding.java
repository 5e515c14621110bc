/*
 * Binds R.layout.fragment_ui1_downloaded and exposes its list of finished tasks and its
 * empty-state layout as typed fields. The inflate overloads build a tree and the bind overloads
 * wrap one that is already inflated. Those without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which are the only
 * ones that call ViewDataBinding.
 */
package com.drarefen.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarefen.bt.R;

/**
 * Holds typed, non-null references to the views of R.layout.fragment_ui1_downloaded: the list of
 * finished tasks and the view shown when it is empty.
 */
public abstract class FragmentUi1DownloadedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEmptyData;

  /**
   * recyclerview and rlEmptyData are stored once; because they are final, they keep referring to
   * these views even if the tree is changed later.
   */
  protected FragmentUi1DownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, RelativeLayout rlEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.rlEmptyData = rlEmptyData;
  }

  @NonNull
  public static FragmentUi1DownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUi1DownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; passing false with a non-null root gives
    // the top view layout params without adding it to root.
    return ViewDataBinding.<FragmentUi1DownloadedBinding>inflateInternal(inflater, R.layout.fragment_ui1_downloaded, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUi1DownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUi1DownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is returned on its own and the layout_ attributes of its
    // top view are not applied.
    return ViewDataBinding.<FragmentUi1DownloadedBinding>inflateInternal(inflater, R.layout.fragment_ui1_downloaded, null, false, component);
  }

  public static FragmentUi1DownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUi1DownloadedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_ui1_downloaded layout.
    return (FragmentUi1DownloadedBinding)bind(component, view, R.layout.fragment_ui1_downloaded);
  }
}
