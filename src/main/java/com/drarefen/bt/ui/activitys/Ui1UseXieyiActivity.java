/*
 * First-run consent screen: it shows a bundled disclaimer page in a WebView and turns parts of two
 * text lines into links to the user agreement and the privacy policy. Continuing needs the
 * checkbox ticked; it then opens the home screen, closes this one and stores false under the
 * first-run preference key, while Cancel only closes the screen.
 */
package com.drarefen.bt.ui.activitys;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.bt.xbqcore.btbase.NoDataViewModel;
import com.bt.xbqcore.ui.setting.BTUI1HttpActivity;
import com.bt.xbqcore.utils.BTFirstUtils;
import com.bt.xbqcore.utils.BTNavigationUtils;
import com.bt.xbqcore.utils.BTPublicUtils;
import com.bt.xbqcore.utils.TUtils;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.ActivityUi1UseProtocolBinding;
import com.drarefen.bt.ui1utils.BtNavigations;
import com.drarefen.bt.ui1utils.BtSPUtils;
import com.drarefen.bt.ui1utils.TextViewUtils;

//用户使用协议
@Route(path = "/bt/act/protocol")
public class Ui1UseXieyiActivity extends BTBaseActivity<ActivityUi1UseProtocolBinding, NoDataViewModel> {


    private boolean isFirstBack;

    @Override
    protected void activityLoadView() {
        initWebview("file:///android_asset/disclaimer.html");
        setTitle("用户使用协议");
        hiddenArrow();
        isFirstBack = true;
        // If the box is unchecked, only a toast is shown, so the first-run flag stays set and the
        // screen can appear again on the next launch.
        viewBinding.llGoon.setOnClickListener(v -> {
            if (viewBinding.cbProtocol.isChecked()) {
                BtNavigations.goBtActMain();
                finish();
                BtSPUtils.setSPParam(BTFirstUtils.SP_IS_FIRST,false);
            } else {
                TUtils.displayToastMessage("请勾选用户使用协议和隐私政策");
            }
        });
        viewBinding.tvCancle.setOnClickListener(v -> {
            finish();
        });
        // The two numbers give the character range of the string resource that becomes the
        // coloured, clickable link.
        TextViewUtils.setSpan(viewBinding.tvProtocol, R.string.tv_protocol, true, R.color.color0092D5, 6,
                10, view1 -> {
                    BTNavigationUtils.goBtActivityHttp(this);
                });

        TextViewUtils.setSpan(viewBinding.tvProtocolEnd, R.string.tv_protocol_1, true, R.color.color0092D5, 1,
                5, view -> {
                    String title = "隐私政策";
                    // The software name is appended as the n query parameter so the policy page is
                    // chosen for this app.
                    String url = "https://privacy.example/static/privacy.html?n=" + BTPublicUtils.getSoftwareName();
                    BTNavigationUtils.goActWeb(this, title, url);
                });
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_use_protocol;
    }

    @Override
    protected void activityLoadObser() {

    }

    void initWebview(String url) {
        viewBinding.webview.setHorizontalScrollBarEnabled(false);//水平不显示
        viewBinding.webview.setVerticalScrollBarEnabled(false); //垂直不显示
        WebSettings webSettings = viewBinding.webview.getSettings();
        //support javasript,设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Exposes a Java object to the page's scripts under the name DuanZiObject; it only works
        // because JavaScript is enabled above.
        viewBinding.webview.addJavascriptInterface(new BTUI1HttpActivity.JsInterface(this, BTPublicUtils.getSoftwareName()), "DuanZiObject");
        //设置显示
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //设置cache的模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件,可以多窗口
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置网页可以自动加载图像
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        viewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //加载url
        viewBinding.webview.loadUrl(url);
    }

    public static class JsInterface {

        private Context mContext;
        private String appName;

        public JsInterface(Context context, String appName) {
            this.mContext = context;
            this.appName = appName;
        }

        @JavascriptInterface
        public String getAppName() {
            return this.appName;
        }

    }

}
