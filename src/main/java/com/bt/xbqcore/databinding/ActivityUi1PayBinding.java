/*
 * Data-binding class for the activity_ui1_pay layout that exposes the layout's views as final
 * fields, filled once by the constructor. The static inflate methods build the view tree from that
 * layout resource, and the bind methods wrap a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which do the work through ViewDataBinding.
 */
package com.bt.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.xbqcore.R;

@SuppressWarnings("unchecked")
public abstract class ActivityUi1PayBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once in the constructor, and never reassigned afterwards.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final FrameLayout flAlipay;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final ImageView ivAlipayCheckbox;

  @NonNull
  public final ImageView ivWxPayCheckbox;

  @NonNull
  public final View paySpliter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View vbtnAliPay;

  @NonNull
  public final View vbtnWxPay;

  @NonNull
  public final ImageView wxPayIcon;

  @NonNull
  public final TextView wxPayText;

  protected ActivityUi1PayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EditText etContactPhone, FrameLayout flAlipay, FrameLayout flWxPay,
      ImageView ivAlipayCheckbox, ImageView ivWxPayCheckbox, View paySpliter,
      RecyclerView recyclerview, TextView tvPay, View vbtnAliPay, View vbtnWxPay,
      ImageView wxPayIcon, TextView wxPayText) {
    // Passes the binding component, root view and local field count to ViewDataBinding before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etContactPhone = etContactPhone;
    this.flAlipay = flAlipay;
    this.flWxPay = flWxPay;
    this.ivAlipayCheckbox = ivAlipayCheckbox;
    this.ivWxPayCheckbox = ivWxPayCheckbox;
    this.paySpliter = paySpliter;
    this.recyclerview = recyclerview;
    this.tvPay = tvPay;
    this.vbtnAliPay = vbtnAliPay;
    this.vbtnWxPay = vbtnWxPay;
    this.wxPayIcon = wxPayIcon;
    this.wxPayText = wxPayText;
  }

  @NonNull
  public static ActivityUi1PayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1PayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ui1_pay under root, attaching it only when
    // attachToRoot is true, and returns the matching binding.
    return ViewDataBinding.<ActivityUi1PayBinding>inflateInternal(inflater, R.layout.activity_ui1_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUi1PayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUi1PayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false here, so the inflated layout comes back unattached
    // and the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityUi1PayBinding>inflateInternal(inflater, R.layout.activity_ui1_pay, null, false, component);
  }

  public static ActivityUi1PayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUi1PayBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this view and layout id, and the cast narrows
    // its general result to this type.
    return (ActivityUi1PayBinding)bind(component, view, R.layout.activity_ui1_pay);
  }
}
