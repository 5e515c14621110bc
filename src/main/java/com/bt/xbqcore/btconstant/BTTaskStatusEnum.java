/*
 * desc is package-visible and not final, so code in this package can reassign it directly.
 */
package com.bt.xbqcore.btconstant;

/**
 * Status of a task; each constant carries its display text in desc.
 */
public enum  BTTaskStatusEnum {
    PENDING("待处理"),
    SUCCESS("处理成功"),
    FAILED("处理失败");

    String desc;

    BTTaskStatusEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
