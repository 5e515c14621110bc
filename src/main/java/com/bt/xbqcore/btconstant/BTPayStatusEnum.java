/*
 * Payment states of an order, each with display text. setDesc alters the single shared constant
 * and returns it for chaining.
 */
package com.bt.xbqcore.btconstant;

public enum BTPayStatusEnum {
	PENDING("待支付"),
	PAID("已支付"),
	REFUNDED("已退款"),
	/**
	 * The CLOSED text marks a trade closed without payment, distinct from REFUNDED.
	 */
	CLOSED("交易已关闭(未支付)");

	private String desc;

	BTPayStatusEnum(String desc) {
		this.desc=desc;
	}

	public String getDesc() {
		return desc;
	}

	public BTPayStatusEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}
}
