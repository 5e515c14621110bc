/*
 * Row holder that binds an inflated item view once, at construction, and keeps the resulting
 * binding for the adapter to fill.
 */
package com.bt.xbqcore.btbase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 适配器的ViewHolder
 * @param <T>
 */
public class BTBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    //当前绑定的属性 直接保存一下 就可以了
    public final T viewBinding;

    public BTBindingViewHolder(@NonNull View itemView) {
        super(itemView);
        this.viewBinding = DataBindingUtil.bind(itemView);
    }
}
