package com.bt.xbqcore.btbase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类
 */
public class BTBaseViewModel  extends ViewModel {
    //加载框的显示状态
    public final MutableLiveData<Boolean> progressDialogLiveData = new MutableLiveData<>();
}
