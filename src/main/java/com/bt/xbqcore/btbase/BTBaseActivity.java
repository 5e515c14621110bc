/*
 * Base activity for screens built on data binding and a ViewModel. onCreate locks the screen to
 * portrait, injects ARouter fields, sets the layout through DataBindingUtil and wires an optional
 * toolbar. It then creates a main-looper handler and obtains the ViewModel, whose class is read
 * from the subclass's second generic argument, before calling activityLoadObser and then
 * activityLoadView. Titles go to a custom title TextView when the layout has one, and the fragment
 * helper keeps one visible fragment per container. Two kinds of loading prompt can be shown, Umeng
 * page timing runs in onResume and onPause, and the send methods post messages that come back to
 * handleMessage.
 */
package com.bt.xbqcore.btbase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bt.xbqcore.R;
import com.bt.xbqcore.btcusto.btdialog.DialogFragmentHelper;
import com.bt.xbqcore.utils.BTGenericSuperClassUtils;
import com.bt.xbqcore.utils.BTPromptUtils;
import com.bt.xbqcore.utils.StatusBarUtil;
import com.bt.xbqcore.utils.TUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * bin Activity基类
 * @param <TBinding>
 * @param <TViewModel>
 */
public abstract class BTBaseActivity<TBinding extends ViewDataBinding, TViewModel extends BTBaseViewModel> extends AppCompatActivity {
    // 当前页面的实体和方法类
    protected TBinding viewBinding;
    /**
     * Set in onCreate after the binding and toolbar are in place, and null before that, so
     * subclasses must not use it earlier.
     */
    protected TViewModel viewModel;
    // 当前的Toolbar
    protected Toolbar toolbar;
    /**
     * Package-private and filled only when the layout has a toolbar; while it is null, titles go
     * to the default Activity title.
     */
    TextView toolbarTitle;
    protected TextView toolbarTitleRight;
    // 当前页面的Fragment信息
    private Fragment curFragment;
    // 当前页面的自定义Handler
    private UIHandler uiHandler;
    // 当前页面的加载窗口
    private AlertDialog progressDialog;

    // 这个是个抽象方法表示 这个Activity统一要需要做 的是干什么
    //1.加载BaseViewModel的注册观察
    //2.加载View初始化配置

    /**
     * 加载BaseViewModel的注册观察
     */
    protected abstract void activityLoadObser();

    /**
     * 加载View初始化配置
     */
    protected abstract void activityLoadView();

    /**
     * 加载界面的XML
     * @return
     */
    protected abstract int activityLoadXml();

    /**
     * The order of steps matters. The content view must be set before loadTool, because
     * findViewById searches that view. viewBinding and viewModel are both assigned before the two
     * hooks run, so subclasses can use them there. The ViewModel comes from
     * ViewModelProviders.of(this), so it survives configuration changes of this activity.
     * getActualTypeArgument(getClass(), 1) needs the subclass to name a concrete TViewModel.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 强制设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 重要：注入当前Activity 保证被标记为注解的字段完成赋值
        ARouter.getInstance().inject(this);
        // 保证兼容包矢量图片支持，可使用app:srcCompat；导入包2. Vector Drawable 使用
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // 监听当前的 ---加载当前DataBind相关的配置 比如 btviewmodel的绑定
        this.viewBinding = DataBindingUtil.setContentView(this, this.activityLoadXml());

        //加载当前的Toolbar
        this.loadTool();

        // 当前页面的Handler
        this.uiHandler = new UIHandler(this, Looper.getMainLooper());

        // 获取泛型中的ViewModel类型
        Class<TViewModel> viewModelClass = BTGenericSuperClassUtils.getActualTypeArgument(getClass(), 1);

        // 创建ViewModel
        this.viewModel = ViewModelProviders.of(this).get(viewModelClass);

        // 架构的实现 这里就是实现当网络请求结果的时候的 网络请求结果配置
        this.activityLoadObser();

        //各个接口的配置工作
        this.activityLoadView();
    }

    /**
     * 加载Toolbar的基本配置 页面没有Toolbar时跳过
     */
    private void loadTool(){
        this.toolbar = this.findViewById(R.id.toolbar);
        if(this.toolbar != null) {
            // Clears the built-in toolbar title so that the layout's own title view carries the
            // text.
            this.toolbar.setTitle("");
            this.toolbar.setNavigationIcon(R.drawable.ic_white_back);
            this.setSupportActionBar(this.toolbar);
            // The back arrow behaves like the system back button.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            // Both views are optional, and either stays null if the layout lacks its id.
            this.toolbarTitle = this.findViewById(R.id.title);
            this.toolbarTitleRight = this.findViewById(R.id.tv_title_right);
        }

    }
    /**
     * 修改特定ToolBar
     */
    protected void modifyToolBar(){
        // 设置状态栏为白色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white), 0);
        // Call this only on layouts that contain both R.id.toolbar and R.id.tv_title_right,
        // because both fields are used here without null checks.
        this.toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        this.toolbarTitleRight.setTextSize(18.0f);
        this.toolbarTitleRight.setTextColor(ContextCompat.getColor(this,R.color.black));
        this.toolbar.setNavigationIcon(R.drawable.ic_ui1_gray_back);
        // 设置状态栏为浅色模式 图标和字体显示为深色
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 隐藏返回箭头
     */
    public void hiddenArrow() {
        // Does nothing on layouts without a toolbar.
        if(this.toolbar != null) {
            this.toolbar.setNavigationIcon(null);
        }

    }

    /**
     * Both setTitle overloads route here, so a custom title view takes precedence over the action
     * bar title.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.setActivityTitle(title);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        String title = this.getResources().getString(titleId);
        this.setActivityTitle(title);
    }

    public void setActivityTitle(CharSequence title) {
        if(this.toolbarTitle != null) {
            this.toolbarTitle.setText(title);
        }
        else {
            // super.setTitle is used because this.setTitle would lead straight back here and
            // recurse.
            super.setTitle(title);
        }
    }

    public void setToolbarRight(@StringRes int id) {
        String str = getResources().getString(id);
        this.setToolbarRight(str);
    }

    public void setToolbarRight(CharSequence str) {
        // Silently ignored when the layout has no tv_title_right.
        if(this.toolbarTitleRight != null) {
            this.toolbarTitleRight.setText(str);
        }
    }

    /**
     * 显示Toast
     * @param string
     */
    public void displayToast(String string){
        TUtils.displayToastMessage(string);
    }

    /**
     * 显示加载提示
     */
    public void displayLoading(){
        // This prompt lives in BTPromptUtils, not in progressDialog, so hiddenLoadDialogPrompt
        // does not close it.
        BTPromptUtils.displayStart(this);
    }

    /**
     * 显示网络请求Loading
     */
    protected void displayLoadDialogPrompt(){
        // Any earlier dialog is dismissed first, so at most one dialog from this method is on
        // screen and the field always points at the newest one.
        if(progressDialog != null)
            progressDialog.dismiss();
        progressDialog = DialogFragmentHelper.displayLoadDialogPrompt(this, false);
        progressDialog.show();
    }

    /**
     * 隐藏网络请求Loading
     */
    protected void hiddenLoadDialogPrompt(){
        // The field is not cleared, so the next display call dismisses this dialog again before
        // replacing it.
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 显示数值的loading
     * @param alertStart
     */
    public void displayLoadingPrompt(String Title, String alertStart){
        BTPromptUtils.displayStart(this, Title, alertStart);
    }

    /**
     * 隐藏loading
     */
    public void hiddenLoadingPrompt(){
        BTPromptUtils.hideStart();
    }

    /**
     * Fragment切换显示
     *
     * @param containId
     * @param fragment
     */
    public void displayFragmentForActivity(@IdRes int containId, Fragment fragment){
        // Each step is its own committed transaction. For example, switching from A to a fresh B
        // hides A and adds B. Switching back then hides B and shows A, because A is already added
        // and hidden. Passing the current fragment again skips the hide. containId is used only
        // when a fragment is first added.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if(this.curFragment != null && this.curFragment != fragment){
            // 先隐藏当前显示的Fragment
            fragmentManager.beginTransaction().hide(this.curFragment).commit();
        }
        //如果没有添加当前 fragment 则我们就来添加这个Fragment 我们可以理解为就是加载的状态
        if(!fragment.isAdded()){
            fragmentManager.beginTransaction().add(containId, fragment).commit();
        }
        // 当前如果是背景 则我们就来将试图显示到前景
        if (fragment.isDetached()) {
            fragmentManager.beginTransaction().attach(fragment).commit();
        }
        // 从后台显示到前台
        if (fragment.isHidden()){
            fragmentManager.beginTransaction().show(fragment).commit();
        }
        // 然后我们记录当前的Frangent
        this.curFragment = fragment;

    }

    //*********************************************************************
    // 友盟的分析
    //*********************************************************************

    @Override
    public void onResume() {
        super.onResume();
/**
 * ps : 建议在每个Activity的onResume中调该函数
 * 函数会根据Activity页面的名称来统计Activity的时长
 */
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
/**
 * ps : 建议在每个Activity的onPause中调该函数
 */
        MobclickAgent.onPause(this);
    }

    /**
     * 获取自定义UIHandler
     * @return
     */
    public UIHandler getUiHandler() {
        // Null until onCreate has run; every send method below goes through this handler.
        return uiHandler;
    }

    /**
     *  自定义的Handler
     */
    public static class UIHandler extends Handler{
        // 弱引用
        private final WeakReference<BTBaseActivity> weakReference;

        /**
         * Holds the activity weakly, so queued messages do not keep a finished activity from being
         * collected.
         */
        UIHandler(BTBaseActivity baseActivity, Looper looper){
            super(looper);
            weakReference = new WeakReference<>(baseActivity);
        }
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            BTBaseActivity baseActivity = weakReference.get();
            // Messages that arrive after the activity is gone are dropped.
            if(baseActivity != null){
                baseActivity.handleMessage(msg);
            }
        }
    }
    /**
     * 重写方法 使用自定义的handle
     */
    protected void handleMessage(Message msg) {

    }

    /**
     * 发送一个 Handle 事件
     * @param msg
     * @return
     */
    public final boolean sendMessage(Message msg){
        // A delay of zero means the message is due at the current uptime.
        return sendMessageDelayed(msg , 0);
    }

    /**
     * 发送一个空消息
     * @param what
     * @return
     */
    public final boolean sendEmptyMessage(int what) {
        return sendEmptyMessageDelayed(what, 0);
    }

    /**
     * 发送空消息延迟发出
     * @param what
     * @param delayMillis
     * @return
     */
    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        // Message.obtain reuses a pooled message instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = what;
        return sendMessageDelayed(msg, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        Message msg = Message.obtain();
        msg.what = what;
        return sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        // Negative delays are clamped: a delay of -500 becomes 0, so the message is due now rather
        // than in the past.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Handler queues are ordered by SystemClock.uptimeMillis, so the delay is added to that
        // clock and not to wall time.
        return sendMessageAtTime(msg, SystemClock.uptimeMillis() + delayMillis);
    }

    public final boolean sendMessageAtTime(Message msg, long uptimeMillis){
        // Returns false when the handler's queue refuses the message, for example after its looper
        // quits; it throws if called before onCreate has set the handler.
        return getUiHandler().sendMessageAtTime(msg, uptimeMillis);
    }

}
