/*
 * Screen that shows one web page. activityLoadView reads the "title" and "url" extras, sets the
 * title (empty when the extra is absent), then configures and loads the WebView. Pages run with
 * JavaScript on and get a JsInterface object that exposes only the app label. Every link a page
 * follows is loaded back into the same WebView rather than handed to another app. Nothing is
 * observed, so activityLoadObser stays empty.
 */
package com.bt.xbqcore.ui.setting;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bt.xbqcore.R;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.bt.xbqcore.btbase.NoDataViewModel;
import com.bt.xbqcore.databinding.ActivityUi1WebBinding;
import com.bt.xbqcore.utils.BTPublicUtils;

/**
 * 网页页面：标题和地址来自 Intent 的 "title" 与 "url"（见 BTNavigationUtils.goActWeb）
 */
public class BTUI1HttpActivity extends BTBaseActivity<ActivityUi1WebBinding, NoDataViewModel> {

    @Override
    protected void activityLoadView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        setTitle(title == null ? "" : title);
        // url goes to loadUrl without a check, so callers must supply the "url" extra.
        initWebview(url);
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_web;
    }

    @Override
    protected void activityLoadObser() {
        // 网页页面没有需要观察的数据
    }

    private void initWebview(String url) {
        WebView webView = viewBinding.webview;
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // 页面脚本通过 "DuanZiObject" 读取应用名称
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(this, BTPublicUtils.getSoftwareName()), "DuanZiObject");
        // Wide viewport plus overview mode lays a page out at its declared width and then zooms
        // out to fit the screen. User zoom and its controls stay off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 页面内的链接继续在本页面打开
                view.loadUrl(url);
                // Returning true tells WebView the navigation was handled here, so the loadUrl
                // above is the only load performed.
                return true;
            }
        });
        // The first load. Any later navigation goes through shouldOverrideUrlLoading above.
        webView.loadUrl(url);
    }

    /**
     * 提供给网页脚本调用的对象，只有标注 @JavascriptInterface 的方法对脚本可见
     */
    public static class JsInterface {
        private final Context mContext;
        private final String appName;

        public JsInterface(Context context, String appName) {
            this.mContext = context;
            this.appName = appName;
        }

        /**
         * WebView calls this from a background thread, not the UI thread. It only returns the
         * final field captured at construction, so no UI access happens here.
         */
        @JavascriptInterface
        public String getAppName() {
            return this.appName;
        }
    }
}
