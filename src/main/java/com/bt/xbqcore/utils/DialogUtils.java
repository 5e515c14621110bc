/*
 * Builds, shows and returns a two-button confirmation AlertDialog in one call. Because it uses the
 * AppCompat AlertDialog, the context must be an Activity with an AppCompat theme.
 */
package com.bt.xbqcore.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 常用对话框
 */
public class DialogUtils {

    /**
     * 确认对话框：标题、内容、确认按钮和取消按钮，返回已显示的对话框
     */
    public static AlertDialog showConfirm(Context context, String title, String message,
                                          String okText, DialogInterface.OnClickListener okListener,
                                          String cancelText, DialogInterface.OnClickListener cancelListener) {
        // A null listener is accepted by AlertDialog.Builder. That button then only dismisses the
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create();
        // Returned already showing, so the caller can dismiss it later, for example when its
        // screen closes.
        dialog.show();
        return dialog;
    }
}
