/*
 * Receives the payment result intent from WeChat and passes it to the SDK. On a pay response it
 * posts WxPayResultEvent and closes; anything else just closes the page.
 */
package com.drarefen.bt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bt.xbqcore.btbean.WxPayResultEvent;
import com.bt.xbqcore.utils.BTAppHCUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信 SDK 固定回到 <包名>.wxapi.WXPayEntryActivity。
 * 收到支付结果后发出 WxPayResultEvent（支付页据此查询订单状态）并关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from the config under wxappId each time the page is created.
        api = WXAPIFactory.createWXAPI(this, BTAppHCUtils.getYonghuLoginRulest().getConfig("wxappId", ""));
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled when the page is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // Not an intent from WeChat: nothing will answer, so the page closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // 支付结果页不处理微信发来的请求。
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses post the event. The event carries no result, so the listener has to
        // check the outcome itself; the page closes either way.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayResultEvent());
        }
        finish();
    }
}
