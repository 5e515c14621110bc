/*
 * Order number and payment state from a status query; payStatus stays null unless the reply sets
 * it.
 */
package com.bt.xbqcore.net.common.vo;

import com.bt.xbqcore.btconstant.BTPayStatusEnum;

/**
 * 订单状态
 */
public class BTOrderVO {
    private String orderNo;
    private BTPayStatusEnum payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public BTPayStatusEnum getPayStatus() {
        return payStatus;
    }
}
