/*
 * Fragment base matching BTBaseActivity. onCreateView inflates the layout from
 * fragmentLoadLayoutXml through data binding, stores the host activity and obtains a
 * fragment-scoped ViewModel whose class is the subclass's second generic argument. It then runs
 * fragmentLoadObser and fragmentLoadLayout in that order and returns the binding root. A single
 * loading dialog can be shown and hidden around work.
 */
package com.bt.xbqcore.btbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bt.xbqcore.btcusto.btdialog.DialogFragmentHelper;
import com.bt.xbqcore.utils.BTGenericSuperClassUtils;

/**
 * 介绍：bin Fragment基类
 */
public abstract class BTBaseFragment<TBinding extends ViewDataBinding, TViewModel extends BTBaseViewModel> extends Fragment {

    private AlertDialog progressDialog;
    //当前Fragment的DataBinding 和 ViewModel的引用
    protected TBinding viewBinding;
    protected TViewModel viewModel;
    //当前Fragment所依附的Activity
    protected FragmentActivity activity;
    //加载根据Fragment来获取XML
    protected abstract int fragmentLoadLayoutXml();
    //将View和ViewModel的 的 Observer 注册 进行关联
    protected abstract void fragmentLoadObser();
    //页面 显示的逻辑
    protected abstract void fragmentLoadLayout();

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself. ViewModelProviders.of(this) scopes the ViewModel to this fragment rather than the
     * activity, so fragments of one activity each get their own instance.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //父的onCreateView默认为空 所以不需要进行下sup的调用
        this.viewBinding = DataBindingUtil.inflate(getLayoutInflater(), this.fragmentLoadLayoutXml(), container, false);
        //拿到当前的上下文就是BaseActivity
        this.activity = getActivity();
        //获取泛型中的ViewModel类型
        Class<TViewModel> viewModelClass = BTGenericSuperClassUtils.getActualTypeArgument(getClass(), 1);
        //创建ViewModel
        this.viewModel = ViewModelProviders.of(this).get(viewModelClass);
        //加载的逻辑 把具体的observer给实现
        this.fragmentLoadObser();
        //实现实际的T效果
        this.fragmentLoadLayout();
        return this.viewBinding.getRoot();
    }

    /**
     * 显示网络请求Loading
     */
    protected void showProForFragment(){
        // Uses the stored activity, so it works only after onCreateView has run; an older dialog
        // is dismissed before a new one replaces it.
        if(progressDialog != null)
            progressDialog.dismiss();
        progressDialog = DialogFragmentHelper.displayLoadDialogPrompt(this.activity, false);
        progressDialog.show();
    }

    /**
     * 隐藏网络请求Loading
     */
    protected void hideProForFragment(){
        if(progressDialog != null)
            progressDialog.dismiss();
    }
}
