/*
 * Sets an activity's status bar to a color darkened by a black overlay of the given strength.
 * Below Lollipop, where setStatusBarColor does not exist, it does nothing.
 */
package com.bt.xbqcore.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param activity 页面
     * @param color    状态栏颜色
     * @param alpha    叠加在颜色上的黑色透明度 0~255，0 表示原色
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status would let content show through and ignore the color. Drawing system
        // bar backgrounds must be on for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, alpha));
    }

    /**
     * 在 color 上叠加透明度为 alpha 的黑色，例如 alpha=0 得到原色，alpha=255 得到黑色
     */
    private static int calculateStatusColor(int color, int alpha) {
        // alpha is clamped, so -10 acts as 0 and 300 acts as 255.
        int a = Math.max(0, Math.min(255, alpha));
        float keep = 1 - a / 255f;
        // Each channel is scaled by the remaining fraction and rounded. A channel of 200 with
        // alpha 51 gives keep 0.8 and (int)(160.0 + 0.5) = 160. Color.rgb makes the result fully
        // opaque.
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        return Color.rgb(red, green, blue);
    }
}
