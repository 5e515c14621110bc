/*
 * Single-constant enum whose description can be read or, through setDesc, changed for every user.
 */
package com.bt.xbqcore.btconstant;

public enum BTServiceEnum {
	BTSEARCH("搜索会员");

	private String desc;

	BTServiceEnum(String desc) {
        this.desc=desc;

	}

	public String getDesc() {
		return desc;
	}

	public BTServiceEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}
}
