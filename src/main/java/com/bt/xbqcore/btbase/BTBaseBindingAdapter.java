/*
 * RecyclerView adapter base that keeps its rows in one owned list of E and serves
 * BTBindingViewHolder objects that carry a binding of type T. Subclasses supply view holder
 * creation and binding.
 */
package com.bt.xbqcore.btbase;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * bin 基类适配器
 * @param <T>
 * @param <E>
 */
public abstract class BTBaseBindingAdapter<T extends ViewDataBinding, E> extends RecyclerView.Adapter<BTBindingViewHolder<T>> {
    public final Context context;
    public final LayoutInflater layoutInflater;
    public final List<E> list = new ArrayList<>();
    public BTBaseBindingAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * 接收数据的方法
     * @param datas
     */
    public void setListData(List<E> datas){
        // Appends rather than replaces: calling it with [a, b] and then [c] leaves three rows.
        // Each call refreshes the whole list.
        list.addAll(datas);
        notifyDataSetChanged();
    }
    /**
     * 可以连续加载更多 使用
     * @return
     */
    public List<E> getListData() {
        // Returns the live list, so changes made through it need a notify call before they show.
        return this.list;
    }
}
