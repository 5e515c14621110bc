/*
 * Payment methods sent in an order request, each with display text that getDesc reads and setDesc
 * can replace in place.
 */
package com.bt.xbqcore.btconstant;

// 支付方式
public enum BTPayTypeEnum {
    ALIPAY_APP("支付宝app支付"),
    WXPAY_APP("微信app支付"),
    OFFLINE("线下支付");

	private String desc;

	BTPayTypeEnum(String desc) {
		this.desc=desc;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Changes the shared constant's text for all later getDesc callers, not a copy.
	 */
	public BTPayTypeEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}
}
