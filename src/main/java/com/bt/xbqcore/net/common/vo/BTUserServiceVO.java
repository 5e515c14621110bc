/*
 * One feature the user has enabled. BTAppHCUtils.isUseService compares feature with == against the
 * requested BTServiceEnum constant.
 */
package com.bt.xbqcore.net.common.vo;

import com.bt.xbqcore.btconstant.BTServiceEnum;

/**
 * 用户已开通的一项功能
 */
public class BTUserServiceVO {
    private BTServiceEnum feature;

    public BTServiceEnum getFeature() {
        return feature;
    }
}
