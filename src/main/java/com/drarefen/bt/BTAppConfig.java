/*
 * Central place for the app's charging rule, answered by a static method that callers query before
 * paid actions.
 */
package com.drarefen.bt;

/**
 * 应用收费配置。
 */
public class BTAppConfig {

    /**
     * 本应用收费：搜索与下载要么有会员服务，要么占用试用次数。
     * 这是购买校验，任何设置、日期或替身都不能让它回答“免费”。
     */
    public static boolean appIsNotFreeUser() {
        return true;
    }
}
