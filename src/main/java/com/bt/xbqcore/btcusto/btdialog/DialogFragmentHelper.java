/*
 * Static helpers that build and show common Android dialogs: progress, plain message, two-button
 * confirm, text input, an inflated loading view and a list of string resources. Most helpers wrap
 * an anonymous DialogInterceptor in CommonDialogFragment.newInstance together with a cancelable
 * flag and an optional cancel listener, then show that fragment on a FragmentManager under a fixed
 * tag. The helpers construct no Dialog themselves; onInterceptor builds one from the Context it
 * receives. Button clicks and typed text go back through IDialogResultListener, and list choices
 * through Callback. displayLoadDialogPrompt and displayMoreDataPrompt bypass CommonDialogFragment:
 * the first returns an AlertDialog that has not been shown, and the second shows a plain
 * AlertDialog at once.
 */
package com.bt.xbqcore.btcusto.btdialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bt.xbqcore.R;

/**
 * DialogFrament工具类
 */
public class DialogFragmentHelper {

    /**
     * 预设文本
     */
    private static final String BT_DIALOG_POSITIVE = "确定"; //确定
    private static final String BT_DIALOG_NEGATIVE = "取消"; //取消
    /**
     * Prefix for every tag below, so a tag looks like "DialogFragmentHelper:progress"; a
     * FragmentManager can later look a shown dialog up by that string.
     */
    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();
    //进度框
    private final static int BT_PROGRESS_THEME = R.style.Base_AlertDialog;//样式风格
    private final static String BT_PROGRESS_TAG = TAG_HEAD + ":progress"; //进度
    //提示框
    private final static int BT_TIPS_THEME = R.style.Base_AlertDialog;//样式风格
    private final static String BT_TIPS_TAG = TAG_HEAD + ":tips"; //提示
    //确认框
    private static final int BT_CONFIRM_THEME = R.style.Base_AlertDialog;
    private static final String BT_CONFIRM_TAG = TAG_HEAD + ":confirm";
    // 列表选择
    private final static int BTLIST_THEME = R.style.Base_AlertDialog;//样式风格
    private final static String BT_LIST_TAG = TAG_HEAD + ":list"; // 列表选择
    // DatePickerDialog--日期选择
    private final static int BT_DATE_THEME = R.style.Base_AlertDialog;//样式风格
    private final static String BT_DATE_TAG = TAG_HEAD + ":date"; // 日期
    //TimePickDialog -- 时间选择
    private static final int BT_TIME_THEME = R.style.Base_AlertDialog;//样式风格
    private static final String TIME_TAG = TAG_HEAD + ":time"; // 时间
    // dialog输入
    private final static int BT_INSERT_THEME = R.style.Base_AlertDialog;//样式风格
    private final static String BT_INSERT_TAG = TAG_HEAD + ":insert"; // 输入

    // 密码输入
    private final static int BT_PASSWORD_INSERT_THEME = R.style.Base_AlertDialog;//样式风格
    /**
     * The suffix ":insert" is the same as BT_INSERT_TAG's, so both constants hold an identical tag
     * string.
     */
    private final static String BT_PASSWORD_INSERT_TAG = TAG_HEAD + ":insert"; // 输入

    // ================================================= 进度显示框 ==========================================================/

    /**
     * 显示进度dialog
     *
     * @param mFragmentManager
     * @param msg              进度提示文字
     * @return CommonDialogFragment
     */
    public static CommonDialogFragment displayPro(FragmentManager mFragmentManager, String msg) {
        // Shortest overload: cancelable defaults to true and there is no cancel listener.
        return displayPro(mFragmentManager, msg, true, null);
    }

    /**
     * 显示进度dialog
     *
     * @param mFragmentManager
     * @param msg              进度提示文字
     * @param cancelable       是否可以用户关闭对话框
     * @return CommonDialogFragment
     */
    public static CommonDialogFragment displayPro(FragmentManager mFragmentManager, final String msg, boolean cancelable) {
        return displayPro(mFragmentManager, msg, cancelable, null);
    }

    /**
     * 显示进度dialog
     *
     * @param mFragmentManager   FragmentManager
     * @param cancelable         是否可以用户关闭对话框
     * @param msg                进度提示文字
     * @param mDialogCancel      取消监听，可以传null
     * @return CommonDialogFragment
     */
    public static CommonDialogFragment displayPro(FragmentManager mFragmentManager, final String msg, boolean cancelable,
                                                  CommonDialogFragment.OnDialogCancelListener mDialogCancel) {
        // The interceptor captures msg, which is why the parameter is final; the ProgressDialog
        // shows only this message and no progress value.
        CommonDialogFragment mDialog = CommonDialogFragment.newInstance(new CommonDialogFragment.DialogInterceptor() {
            @Override
            public Dialog onInterceptor(Context context) {
                ProgressDialog mProgressDialog = new ProgressDialog(context, BT_PROGRESS_THEME);
                mProgressDialog.setMessage(msg);
                return mProgressDialog;
            }
        }, cancelable, mDialogCancel);

        // The fragment is returned so the caller keeps a handle on the progress dialog it just
        // showed.
        mDialog.show(mFragmentManager, BT_PROGRESS_TAG);
        return mDialog;
    }

    // ======================================================== 弹出文本信息框 ===================================================================/

    /**
     * 显示提示dialog
     *
     * @param mFragmentManager
     * @param msg              提示文字
     */
    public static void displayPrompts(FragmentManager mFragmentManager, final String msg) {
        // Defaults to cancelable true with no cancel listener, as displayPro does.
        displayPrompts(mFragmentManager, msg, true, null);
    }

    /**
     * 显示提示dialog
     *
     * @param mFragmentManager FragmentManager
     * @param cancelable       是否可以用户关闭dialog
     * @param msg              提示文字
     */
    public static void displayPrompts(FragmentManager mFragmentManager, final String msg, boolean cancelable) {
        displayPrompts(mFragmentManager, msg, cancelable, null);
    }

    /**
     * 显示提示dialog
     *
     * @param mFragmentManager FragmentManager
     * @param cancelable       是否可以用户关闭dialog
     * @param msg              提示文字
     * @param mDialogCancel    取消监听
     */
    public static void displayPrompts(FragmentManager mFragmentManager, final String msg, boolean cancelable,
                                      CommonDialogFragment.OnDialogCancelListener mDialogCancel) {
        CommonDialogFragment mDialog = CommonDialogFragment.newInstance(new CommonDialogFragment.DialogInterceptor() {
            @Override
            public Dialog onInterceptor(Context context) {
                // No buttons are added, so this message dialog has no button to close it.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, BT_TIPS_THEME);
                mBuilder.setMessage(msg);
                return mBuilder.create();
            }
        }, cancelable, mDialogCancel);
        mDialog.show(mFragmentManager, BT_TIPS_TAG);
    }


    /**
     * 显示提示dialog
     *
     * @param mFragmentManager FragmentManager
     * @param msg              提示文字
     * @param listener         提示点击事件 int 返回 点击button
     * @param cancelable       是否可以用户关闭dialog
     * @param mDialogCancel    取消监听
     */
    public static void displayOkPrompt(FragmentManager mFragmentManager, final String msg, final IDialogResultListener<Integer> listener, boolean cancelable, CommonDialogFragment.OnDialogCancelListener mDialogCancel) {
        CommonDialogFragment mDialog = CommonDialogFragment.newInstance(new CommonDialogFragment.DialogInterceptor() {
            @Override
            public Dialog onInterceptor(Context context) {
                // No theme argument is passed here, so this builder uses the context's default
                // alert theme instead of one of the *_THEME styles.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                mBuilder.setMessage(msg);
                // The id handed to the listener is the DialogInterface button constant, so a
                // positive click reports -1 (BUTTON_POSITIVE) and a negative click reports -2
                // (BUTTON_NEGATIVE).
                mBuilder.setPositiveButton(BT_DIALOG_POSITIVE, (dialog, id) -> {
                    // When listener is null the click is ignored, but the AlertDialog still
                    // dismisses itself as it does for any standard button.
                    if (listener != null) {
                        listener.onResultToCall(id);
                    }
                });
                mBuilder.setNegativeButton(BT_DIALOG_NEGATIVE, (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(id);
                    }
                });
                return mBuilder.create();
            }
        }, cancelable, mDialogCancel);
        // Shares BT_CONFIRM_TAG with both displayTitleOkPrompt overloads.
        mDialog.show(mFragmentManager, BT_CONFIRM_TAG);
    }


    /**
     * 提示框(有标题)
     *
     * @param mFragmentManager FragmentManager
     * @param title            提示框标题
     * @param msg              提示框内容
     * @param listener         事件回调
     * @param cancelable       是否可以用户关闭dialog
     * @param mDialogCancel    取消监听
     */
    public static void displayTitleOkPrompt(FragmentManager mFragmentManager, final String title, final String msg, final IDialogResultListener<Integer> listener, boolean cancelable, CommonDialogFragment.OnDialogCancelListener mDialogCancel) {
        CommonDialogFragment mDialog = CommonDialogFragment.newInstance(new CommonDialogFragment.DialogInterceptor() {
            @Override
            public Dialog onInterceptor(Context context) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, BT_CONFIRM_THEME);
                mBuilder.setTitle(title);
                mBuilder.setMessage(msg);
                // Fixed "是"/"否" labels replace the preset constants; the listener still tells the
                // buttons apart by id, -1 for yes and -2 for no.
                mBuilder.setPositiveButton("是", (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(id);
                    }
                });
                mBuilder.setNegativeButton("否", (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(id);
                    }
                });
                return mBuilder.create();
            }
        }, cancelable, mDialogCancel);
        mDialog.show(mFragmentManager, BT_CONFIRM_TAG);

    }

    /**
     * 提示框(有标题)
     *
     * @param mFragmentManager manager
     * @param title            标题
     * @param msg              内容
     * @param subTitle         确认按钮文字
     * @param cancel           取消按钮文字
     * @param listener         事件
     * @param cancelable       是否可以用户关闭dialog
     */
    public static void displayTitleOkPrompt(FragmentManager mFragmentManager, final String title, final String msg, final String subTitle, final String cancel, final IDialogResultListener<Integer> listener, boolean cancelable) {
        // This overload takes no cancel listener and passes null to newInstance.
        CommonDialogFragment mDialog = CommonDialogFragment.newInstance(new CommonDialogFragment.DialogInterceptor() {
            @Override
            public Dialog onInterceptor(Context context) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, BT_CONFIRM_THEME);
                mBuilder.setTitle(title);
                mBuilder.setMessage(msg);
                // Both button labels come from the caller; the results are still -1 for the
                // positive button and -2 for the negative one.
                mBuilder.setPositiveButton(subTitle, (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(id);
                    }
                });
                mBuilder.setNegativeButton(cancel, (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(id);
                    }
                });
                return mBuilder.create();
            }
        }, cancelable, null);
        mDialog.show(mFragmentManager, BT_CONFIRM_TAG);

    }

    /**
     * @param mFragmentActivity FragmentActivity
     * @param title             输入框标题
     * @param msg               输入框初始文字
     * @param listener          输入返回
     * @param cancelable        是否可以用户关闭dialog
     */
    public static void displayInputPrompt(FragmentActivity mFragmentActivity, String title, final String msg, final IDialogResultListener<String> listener, boolean cancelable) {
        // The activity supplies the FragmentManager here and is also the Context used for the
        // keyboard request in displaySInputEdit.
        FragmentManager mFragmentManager = mFragmentActivity.getSupportFragmentManager();
        CommonDialogFragment mDialog = CommonDialogFragment.newInstance(new CommonDialogFragment.DialogInterceptor() {
            @Override
            public Dialog onInterceptor(Context context) {
                // The EditText is built in code with no layout: a null background drops the
                // default underline, text is 15sp, and padding is 60px left and 40px top.
                final EditText inputEdit = new EditText(context);
                inputEdit.setBackground(null);
                inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                inputEdit.setPadding(60, 40, 0, 0);
                // Prefill happens only for non-empty msg, and the cursor is placed after the last
                // character; for "abc" the selection index is 3.
                if (!TextUtils.isEmpty(msg)) {
                    inputEdit.setText(msg);
                    inputEdit.setSelection(msg.length());
                }
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, BT_INSERT_THEME);
                mBuilder.setTitle(title);
                mBuilder.setView(inputEdit);
                mBuilder.setPositiveButton(BT_DIALOG_POSITIVE, (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(inputEdit.getText().toString());
                    }
                });
                // A null click listener lets Cancel simply close the dialog, so this overload
                // never tells the listener about a cancel.
                mBuilder.setNegativeButton(BT_DIALOG_NEGATIVE, null);
                final AlertDialog dialog = mBuilder.create();
                // The field is made focusable so the delayed requestFocus in displaySInputEdit can
                // take effect.
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                // This runs while the dialog is being built and before it is shown; the 200 ms
                // post inside displaySInputEdit gives the dialog time to appear before focus and
                // the keyboard are requested.
                displaySInputEdit(mFragmentActivity, inputEdit);
                return dialog;
            }
        }, cancelable, null);
        mDialog.show(mFragmentManager, BT_INSERT_TAG);
    }

    /**
     * 显示系统输入框
     *
     * @param mFragmentManager FragmentManager
     * @param listener            输出，取消时返回null
     * @param cancelable          是否可以用户关闭dialog
     */
    public static void displayInputPrompt(FragmentManager mFragmentManager, final IDialogResultListener<String> listener, boolean cancelable) {
        CommonDialogFragment mDialog = CommonDialogFragment.newInstance(new CommonDialogFragment.DialogInterceptor() {
            @Override
            public Dialog onInterceptor(Context context) {
                final EditText inputEdit = new EditText(context);
                inputEdit.setBackground(null);
                inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                inputEdit.setPadding(60, 40, 0, 0);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, BT_INSERT_THEME);
                mBuilder.setView(inputEdit);
                // OK reports the typed text, which can be the empty string "", while Cancel below
                // reports null, so the listener can tell an empty entry from a cancel.
                mBuilder.setPositiveButton(BT_DIALOG_POSITIVE, (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(inputEdit.getText().toString());
                    }
                });
                // Only the Cancel button reports null; a dismissal by back press or outside tap
                // never calls the listener.
                mBuilder.setNegativeButton(BT_DIALOG_NEGATIVE, (dialog, id) -> {
                    if (listener != null) {
                        listener.onResultToCall(null);
                    }
                });
                return mBuilder.create();
            }
        }, cancelable, null);
        mDialog.show(mFragmentManager, BT_INSERT_TAG);
    }

    // 延时获取焦点并弹出软键盘，光标移到文字末尾
    public static void displaySInputEdit(final Context context, final View view) {
        // The 200 ms delay lets the view be laid out before focus is requested; without it the
        // keyboard request can arrive before the view is ready.
        view.postDelayed(() -> {
            view.requestFocus();
            // The flag value 0 asks for the keyboard with no special show mode.
            final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, 0);
            // Only an EditText gets its cursor moved to the end; any other view only gets focus
            // and the keyboard request.
            if (view instanceof EditText) {
                EditText input = (EditText) view;
                input.setSelection(input.getText().length());
            }
        }, 200);
    }


    /**
     * 创建加载等待的dialog
     */
    public static AlertDialog displayLoadDialogPrompt(FragmentActivity context, boolean cancel) {
        // A plain AlertDialog with no fragment and no tag; the caller must show and dismiss the
        // returned dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the layout's root LayoutParams; the builder's setView
        // supplies the placement instead.
        View root = inflater.inflate(R.layout.dialog_progress, null, false);
        builder.setCancelable(cancel);
        builder.setView(root);
        AlertDialog dialog = builder.create();
        // getWindow is valid only after create(); the transparent background leaves only the
        // inflated progress layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;

    }

    /**
     * 显示更多选项列表，点击后回调所选项的资源id
     *
     * @param context
     * @param rids
     * @param call
     */
    public static void displayMoreDataPrompt(FragmentActivity context, int[] rids, Callback<Integer> call) {
        // Without a callback no dialog is built or shown.
        if (call == null) {
            return;
        }
        // moreItems keeps the same length and order as rids, so the clicked position maps straight
        // back; an empty rids gives a dialog with no items.
        CharSequence[] moreItems = new CharSequence[rids.length];
        int i = 0;
        for (int rid : rids) {
            moreItems[i] = context.getResources().getString(rid);
            i++;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setItems(moreItems, (dialogInterface, which) -> {
            // which is the clicked position, so with rids {A, B} a tap on the second row calls
            // call.call(B), the resource id and not its text.
            call.call(rids[which]);
        });
        AlertDialog dialog1 = dialog.create();
        // Shown directly rather than through a FragmentManager, so it gets no tag.
        dialog1.show();
    }


}
