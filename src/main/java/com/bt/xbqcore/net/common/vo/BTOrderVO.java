package com.bt.xbqcore.net.common.vo;

import com.bt.xbqcore.btconstant.BTZhifuStatusEnum;

/**
 * 订单状态
 */
public class BTOrderVO {
    private String orderNo;
    private BTZhifuStatusEnum payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public BTZhifuStatusEnum getPayStatus() {
        return payStatus;
    }
}
