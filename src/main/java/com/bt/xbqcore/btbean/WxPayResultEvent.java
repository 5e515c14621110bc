package com.bt.xbqcore.btbean;

/**
 * 微信支付结果类
 */
public class WxPayResultEvent {
}
