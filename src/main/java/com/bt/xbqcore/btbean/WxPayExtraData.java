/*
 * Carries a pay order number, product name and price together; the constructor sets all three, and
 * each setter returns this instance so updates can be chained.
 */
package com.bt.xbqcore.btbean;

import java.math.BigDecimal;

public class WxPayExtraData {

    private String payOrderNo;

    private String productName;

    /**
     * BigDecimal holds the price as an exact decimal, so an amount like 0.10 avoids binary
     * floating-point rounding.
     */
    private BigDecimal price;

    public WxPayExtraData(String payOrderNo, String productName, BigDecimal price) {
        this.payOrderNo = payOrderNo;
        this.productName = productName;
        this.price = price;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public WxPayExtraData setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public WxPayExtraData setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public WxPayExtraData setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }
}
