/*
 * Describes one feature of a product and its limits. The boolean getters say whether a count or
 * time limit exists, and the other getters give its details.
 */
package com.bt.xbqcore.net.common.vo;

import com.bt.xbqcore.btconstant.BTExpireUnitEnum;
import com.bt.xbqcore.btconstant.BTServiceEnum;

/**
 * 商品包含的一项功能及其限制：次数限制（amountDesc 说明）和有效期（expireLength 个 expireUnit）
 */
public class BTProductFeatureVO {
    private BTServiceEnum feature;
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    /**
     * Combined with expireUnit to form the period; for example, 3 with MONTH reads as the number 3
     * followed by MONTH's desc text.
     */
    private int expireLength;
    private BTExpireUnitEnum expireUnit;

    public BTServiceEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public BTExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
