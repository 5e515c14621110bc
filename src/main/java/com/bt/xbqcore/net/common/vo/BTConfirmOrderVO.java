/*
 * Read-only order result. Both fields stay null until filled from the reply, and neither getter
 * checks for null.
 */
package com.bt.xbqcore.net.common.vo;

/**
 * 下单结果：订单号和交给支付 SDK 的支付参数（支付宝为订单串，微信为 WxPayAppOrderResult 的 JSON）
 */
public class BTConfirmOrderVO {
    private String orderNo;
    private String paymentData;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
