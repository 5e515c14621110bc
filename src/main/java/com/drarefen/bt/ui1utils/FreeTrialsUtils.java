/*
 * Tracks free trials per feature: one global allowance comes from the login rules config, and each
 * feature's used count is kept in local file config under the feature name plus "_trial_count".
 * Incrementing reads the stored count, adds one and writes it back.
 */
package com.drarefen.bt.ui1utils;

import com.bt.xbqcore.utils.BTAppHCUtils;

public class FreeTrialsUtils {
    /**
     * 免费试用次数配置
     */
    public static int getFreeTrials() {
        return BTAppHCUtils.getYonghuLoginRulest().getConfigInt("free_trials", 0);
    }

    /**
     * 获取用户特定功能的免费试用次数
     * @param feature 功能标识
     * @return 用户已试用次数，未试用则返回0
     */
    public static int getUserTrialCount(String feature) {
        String key = feature + "_trial_count";
        int trial_count = LocalFileConfigUtils.getInstance().getConfigInt(key, 0);
        return trial_count;
    }

    /**
     * 增加用户特定功能的试用次数
     * @param feature 功能标识
     * @return 增加后的新试用次数
     */
    public static int increaseUserTrialCount(String feature) {
        String key = feature + "_trial_count";
        int userTrialCount = getUserTrialCount(feature);
        userTrialCount += 1;
        // The count is stored as text, so a stored count of 2 is saved as "3" and read back as 3
        // by getConfigInt.
        LocalFileConfigUtils.getInstance().setConfig(key, String.valueOf(userTrialCount));
        return userTrialCount;
    }

}
