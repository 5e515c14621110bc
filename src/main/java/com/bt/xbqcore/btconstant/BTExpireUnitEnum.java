/*
 * Units for a product's validity period; getDesc gives the text shown after the length number.
 */
package com.bt.xbqcore.btconstant;

/**
 * 有效期单位，desc 为显示文字（如 "有效期1个月"）
 */
public enum BTExpireUnitEnum {
    DAY("天"),
    MONTH("个月"),
    YEAR("年");

    private final String desc;

    BTExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
