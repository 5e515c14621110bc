/*
 * Generic callback that receives a button id or typed text from the dialog helpers.
 */
package com.bt.xbqcore.btcusto.btdialog;

/**
 * Dialog结果回调
 */
public interface IDialogResultListener<T> {
    void onResultToCall(T params);
}
