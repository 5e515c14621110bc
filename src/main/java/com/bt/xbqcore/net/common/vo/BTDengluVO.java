/*
 * Wraps the login reply's string config map and the user's features. The typed readers all go
 * through getConfig, so a missing map, a missing key or a null value all give the default.
 */
package com.bt.xbqcore.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * 登录结果：服务端下发的配置（如 free_trials、disableAlipay、wxappId）和用户已开通的功能
 */
public class BTDengluVO {
    private Map<String, String> config;
    private List<BTUserServiceVO> userFeatures;

    /**
     * 读取字符串配置，没有该项时返回 def
     */
    public String getConfig(String key, String def) {
        if (config == null) {
            return def;
        }
        String value = config.get(key);
        return value == null ? def : value;
    }

    /**
     * 读取整数配置，没有该项或不是整数时返回 def
     */
    public int getConfigInt(String key, int def) {
        String value = getConfig(key, null);
        if (value == null) {
            return def;
        }
        try {
            // trim lets " 3 " parse as 3, while "3.5" or "abc" throws and returns def.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 读取布尔配置，只认 "true"/"false"（不分大小写），其它值返回 def
     */
    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        if (value == null) {
            return def;
        }
        // For example, " TRUE " gives true, while "1" or "yes" gives def.
        String v = value.trim();
        if ("true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("false".equalsIgnoreCase(v)) {
            return false;
        }
        return def;
    }

    public List<BTUserServiceVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<BTUserServiceVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
