/*
 * Built once per purchase and sent as the confirm-order body. Every field is public and is set
 * only by the constructor.
 */
package com.bt.xbqcore.net.common.dto;

import com.bt.xbqcore.btconstant.BTPayTypeEnum;
import com.bt.xbqcore.net.BTBaseDto;

import java.math.BigDecimal;

/**
 * 下单请求：商品 sku、支付方式、联系电话、支付环境说明和金额，外加公共的应用与设备字段。
 */
public class BTPayOrderDto extends BTBaseDto {
    public String productSku;
    public BTPayTypeEnum payType;
    public String contactPhone;
    public String payDesc;
    /**
     * BigDecimal keeps the amount exact: 0.1 plus 0.2 stays 0.3, which double would not give.
     */
    public BigDecimal amount;

    public BTPayOrderDto(String productSku, BTPayTypeEnum payType, String contactPhone, String payDesc, BigDecimal amount) {
        this.productSku = productSku;
        this.payType = payType;
        this.contactPhone = contactPhone;
        this.payDesc = payDesc;
        this.amount = amount;
    }
}
