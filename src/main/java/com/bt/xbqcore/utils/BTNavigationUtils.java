/*
 * Starts the setting screens by building explicit Intents for the payment, about-us and web-page
 * activities, passing title and url extras to the web page. The disclaimer and user-protocol
 * entries open the same bundled asset page under different titles. The privacy entry builds a
 * remote address with the software name appended as a query value. Only goActWeb adds the new-task
 * flag for a non-Activity context; the other methods start the activity with the context exactly
 * as given.
 */
package com.bt.xbqcore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bt.xbqcore.ui.setting.BTUI1AUsActivity;
import com.bt.xbqcore.ui.setting.BTUI1HttpActivity;
import com.bt.xbqcore.ui.setting.BTUI1ZhifuActivity;

public class BTNavigationUtils {
    /**
     * 支付页面
     */
    public static void goBtActivityPay(Context con) {
        Intent i = new Intent(con, BTUI1ZhifuActivity.class);
        con.startActivity(i);
    }

    /**
     * 免责声明页面
     *
     * @param con
     */
    public static void goBtActivityHttp(Context con) {
        Intent intent = new Intent(con, BTUI1HttpActivity.class);
        // Uses the same url and title extra keys as goActWeb, so both paths feed the web activity
        // the same way.
        intent.putExtra("url", "file:///android_asset/disclaimer.html");
        intent.putExtra("title", "免责声明");
        con.startActivity(intent);
    }

    /**
     * 关于我们
     *
     * @param con
     */
    public static void goBtActivityAboutUs(Context con) {
        Intent intent = new Intent(con, BTUI1AUsActivity.class);
        con.startActivity(intent);
    }

    /**
     * 用户协议页面（随应用打包的免责声明页）
     *
     * @param con
     */
    public static void goProtocol(Context con) {
        // Reuses the disclaimer asset, so changing that file changes both the disclaimer and the
        // user protocol pages.
        goActWeb(con, "用户协议", "file:///android_asset/disclaimer.html");
    }

    /**
     * 隐私政策页面，地址与 Ui1UseXieyiActivity 中的隐私政策链接一致
     *
     * @param con
     */
    public static void goPrivate(Context con) {
        String url = "https://privacy.example/static/privacy.html?n=" + BTPublicUtils.getSoftwareName();
        goActWeb(con, "隐私政策", url);
    }

    /**
     * 用网页页面打开指定标题和地址
     *
     * @param con
     * @param title 页面标题
     * @param url   网页地址
     */
    public static void goActWeb(Context con, String title, String url) {
        Intent intent = new Intent(con, BTUI1HttpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // 非 Activity 的 Context 启动页面需要新任务栈
        if (!(con instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        con.startActivity(intent);
    }
}
