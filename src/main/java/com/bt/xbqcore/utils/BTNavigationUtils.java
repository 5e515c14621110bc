package com.bt.xbqcore.utils;

import android.content.Context;
import android.content.Intent;

import com.bt.xbqcore.ui.setting.BTUI1AUsActivity;
import com.bt.xbqcore.ui.setting.BTUI1HttpActivity;
import com.bt.xbqcore.ui.setting.BTUI1ZhifuActivity;

public class BTNavigationUtils {
    /**
     * 支付页面
     */
    public static void goBtActivityZhifu(Context con) {
        // Started with startActivity, so the RESULT_OK set by the pay screen is not delivered back
        // to the caller.
        Intent i = new Intent(con, BTUI1ZhifuActivity.class);
        con.startActivity(i);
    }

    /**
     * 免责声明页面
     *
     * @param con
     */
    public static void goBtActicityHttp(Context con) {
        Intent intent = new Intent(con, BTUI1HttpActivity.class);
        // Passes the bundled asset page and its title in the "url" and "title" extras.
        intent.putExtra("url", "file:///android_asset/disclaimer.html");
        intent.putExtra("title", "免责声明");
        con.startActivity(intent);
    }

    /**
     * 关于我们
     *
     * @param con
     */
    public static void goBtActicityAUs(Context con) {
        Intent intent = new Intent(con, BTUI1AUsActivity.class);
        con.startActivity(intent);
    }
}
