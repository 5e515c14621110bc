/*
 * Static cache of login state in a private SharedPreferences file. The login result is stored as
 * Gson JSON and parsed again on every read, never held in memory, so feature checks always reflect
 * the last saved result. sp is set only by init, so every other method throws NullPointerException
 * before init has run.
 */
package com.bt.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.net.common.vo.BTDengluVO;
import com.bt.xbqcore.net.common.vo.BTUserServiceVO;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * 登录信息缓存：登录结果以 JSON 保存在 SharedPreferences 中。使用前必须先调用 init。
 */
public class BTAppHCUtils {
    private static final String SP_NAME = "bt_app_hc";
    private static final String KEY_LOGIN_RESULT = "login_result";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "user_password";

    private static final Gson GSON = new Gson();
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Keeping the application context avoids tying the static preferences to an Activity. The
        // passed context is used only when getApplicationContext returns null.
        Context app = context.getApplicationContext();
        sp = (app != null ? app : context).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录结果
     */
    public static void saveLoginResult(BTDengluVO vo) {
        // apply writes to disk in the background, but the next read in this process already sees
        // the new value. Saving null stores the JSON text "null".
        sp.edit().putString(KEY_LOGIN_RESULT, GSON.toJson(vo)).apply();
    }

    /**
     * 读取保存的登录结果；没有保存过（或内容损坏）时返回一个空的 BTDengluVO，不返回 null
     */
    public static BTDengluVO getYonghuLoginRulest() {
        String json = sp.getString(KEY_LOGIN_RESULT, null);
        if (TextUtils.isEmpty(json)) {
            return new BTDengluVO();
        }
        try {
            // fromJson can give null, for example for the stored text "null", hence the fallback
            // to an empty BTDengluVO.
            BTDengluVO vo = GSON.fromJson(json, BTDengluVO.class);
            return vo == null ? new BTDengluVO() : vo;
        } catch (JsonParseException e) {
            return new BTDengluVO();
        }
    }

    /**
     * 保存登录用的用户名和密码
     */
    public static void saveYonghuNameAndPassword(String userName, String password) {
        sp.edit()
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    /**
     * 当前登录用户是否已开通该功能
     */
    public static boolean isUseService(BTServiceEnum feature) {
        // Each call re-reads and re-parses the stored JSON. An empty or broken cache yields an
        // empty BTDengluVO whose feature list is handled by the null check.
        List<BTUserServiceVO> features = getYonghuLoginRulest().getUserFeatures();
        if (features == null) {
            return false;
        }
        for (BTUserServiceVO item : features) {
            // Enum constants are single instances, so == is an exact match. Null items are skipped
            // instead of throwing.
            if (item != null && item.getFeature() == feature) {
                return true;
            }
        }
        return false;
    }
}
