/*
 * Hosts a caller-built Dialog inside a DialogFragment so the fragment manager shows and dismisses
 * it with the page. newInstance stores the builder callback, the cancel listener and the
 * cancelable flag. onCreateDialog later asks the builder for the Dialog, and onCancel forwards
 * user cancellation to the listener.
 */
package com.bt.xbqcore.btcusto.btdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 通用 DialogFragment：显示由 DialogInterceptor 创建的 Dialog，随页面生命周期管理
 * （见 DialogFragmentHelper）。
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * 创建要显示的 Dialog
     */
    public interface DialogInterceptor {
        Dialog onInterceptor(Context context);
    }

    /**
     * 用户取消对话框（返回键或点击外部）时回调
     */
    public interface OnDialogCancelListener {
        void onCancel();
    }

    private DialogInterceptor dialogInterceptor;
    private OnDialogCancelListener cancelListener;

    /**
     * @param interceptor    创建 Dialog
     * @param cancelable     是否允许用户取消
     * @param cancelListener 取消监听，可以为 null
     */
    public static CommonDialogFragment newInstance(DialogInterceptor interceptor, boolean cancelable,
                                                   OnDialogCancelListener cancelListener) {
        // The interceptor and listener live only in these fields, so newInstance is the way an
        // instance gets them.
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.dialogInterceptor = interceptor;
        fragment.cancelListener = cancelListener;
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // dialogInterceptor has no null check here, so it must be set through newInstance first;
        // requireContext throws if the fragment is not attached.
        Dialog dialog = dialogInterceptor.onInterceptor(requireContext());
        // Ties touch-outside cancelling to the same flag as the back key, so cancelable=false
        // blocks both.
        dialog.setCanceledOnTouchOutside(isCancelable());
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs only when the user cancels; a programmatic dismiss does not reach the listener.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
