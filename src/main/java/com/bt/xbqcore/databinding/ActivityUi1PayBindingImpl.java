/*
 * Concrete binding of the pay screen. The constructor looks up thirteen views under root by id and
 * hands them, plus a zero variable count, to ActivityUi1PayBinding.
 */
package com.bt.xbqcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bt.xbqcore.R;

/**
 * Binding of R.layout.activity_ui1_pay made by the mapper when a view carries the tag
 * "layout/activity_ui1_pay_0". Each view field is the view with that id under the root.
 */
public class ActivityUi1PayBindingImpl extends ActivityUi1PayBinding {
  public ActivityUi1PayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Java passes these arguments by position, so their order must match the parameters of the
    // ActivityUi1PayBinding constructor. Swapping two ids of the same view type would still
    // compile but wire the wrong fields.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.container),
        root.findViewById(R.id.et_contact_phone),
        root.findViewById(R.id.fl_alipay),
        root.findViewById(R.id.fl_wx_pay),
        root.findViewById(R.id.iv_alipay_checkbox),
        root.findViewById(R.id.iv_wx_pay_checkbox),
        root.findViewById(R.id.pay_spliter),
        root.findViewById(R.id.recyclerview),
        root.findViewById(R.id.tv_pay),
        root.findViewById(R.id.vbtn_ali_pay),
        root.findViewById(R.id.vbtn_wx_pay),
        root.findViewById(R.id.wx_pay_icon),
        root.findViewById(R.id.wx_pay_text));
  }
}
