package com.bt.xbqcore.btconstant;

/**
 * Status of a task; each constant carries its display text in desc.
 */
public enum  BTRenwuStatusEnum {
    PENDING("待处理"),
    SUCCESS("处理成功"),
    FAILED("处理失败");

    String desc;

    BTRenwuStatusEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
