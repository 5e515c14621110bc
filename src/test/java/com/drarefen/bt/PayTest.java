/*
 * Robolectric tests of buying membership on BTUI1ZhifuActivity. openPay goes from launch through
 * the notice and the side menu to the pay screen, whose products come from the stub backend. order
 * fills a phone number, taps pay and waits for a new order number on the stub. An Alipay result is
 * set in advance with PayTask.setNextResultStatusForTest; 9000 starts order status polling, which
 * ends when the backend marks the order paid or closed. The polling field holds an order whose
 * loop may still run, so stop can close it first; tests clear the field once a result toast shows
 * that the loop ended.
 */
package com.drarefen.bt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bt.backendstub.BackendStubServer;
import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.ui.setting.BTUI1ZhifuActivity;
import com.bt.xbqcore.utils.BTAppHCUtils;
import com.drarefen.bt.ui.activitys.Ui1MainActivity;
import com.drarefen.bt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying the VIP membership on BTUI1ZhifuActivity, reached from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Set once by openPay and then reused by reopen for every new pay screen.
     */
    private Ui1MainActivity main;
    /**
     * Always the latest pay screen; reopen compares against it to detect the next one.
     */
    private BTUI1ZhifuActivity pay;
    private String polling; // an order whose status loop may still run

    @After
    public void stop() throws Exception {
        if (polling != null) { // a failed test: end the loop before the backend stops
            AppHost.backend.setOrderStatus(polling, "CLOSED");
            // A closed status lets the loop end on its next answer, and the 3500 ms pause gives it
            // time to get that answer before the backend stops.
            Thread.sleep(3500);
        }
        AppHost.stopBackend();
    }

    /** From the app's start to the pay screen with its products loaded; config is set before login. */
    private void openPay(String... config) throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BackendStubServer b = AppHost.startBackend();
        // Config comes as name and value pairs: ("wxappId","wx123","disableAlipay","true") makes
        // two setConfig calls, and an odd count throws at config[n + 1]. The calls come before
        // launch because the app reads config at login.
        for (int n = 0; n < config.length; n += 2) b.setConfig(config[n], config[n + 1]);
        AppHost.launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main = AppHost.await(Ui1MainActivity.class);
        reopen();
    }

    /** Menu (iv_menu) -> 购买会员 (item 0) -> a new pay screen. */
    private void reopen() throws Exception {
        // The old screen is kept so the wait below accepts only a new pay screen; it is null on
        // the first call.
        BTUI1ZhifuActivity old = pay;
        main.findViewById(R.id.iv_menu).performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        ViewGroup menu = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The menu's first child holds the items, and item 0 must read 购买会员.
        TextView buy = (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        assertEquals("购买会员", buy.getText().toString());
        buy.performClick();
        AppHost.waitUntil(() -> AppHost.latest(BTUI1ZhifuActivity.class) != old, 10000);
        pay = AppHost.latest(BTUI1ZhifuActivity.class);
        // Products load after the screen opens; each check goes through rv() so that the list is
        // laid out before it is counted.
        AppHost.waitUntil(() -> rv().getAdapter().getItemCount() > 0, 5000);
    }

    private RecyclerView rv() {
        RecyclerView rv = pay.findViewById(R.id.recyclerview);
        rv.measure(0, 0);
        // Forcing a measure and a layout at 480x1600 makes the RecyclerView bind its rows as child
        // views, which getChildCount and getChildAt depend on.
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private int vis(int id) {
        return pay.findViewById(id).getVisibility();
    }

    private boolean checked(int id) {
        // The checked state is read from the drawable resource the image was created from; any
        // other drawable counts as unchecked.
        return shadowOf(((ImageView) pay.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.ic_checked;
    }

    private void toast(String text) throws Exception {
        // Only the latest toast is compared, and an earlier toast with the same text would also
        // pass; order resets toasts to avoid that.
        AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Taps 立即支付 with a phone and waits for the new order on the backend. */
    private String order() throws Exception {
        // Keeping the previous number lets the wait spot a new order even when older orders exist.
        String before = AppHost.backend.lastOrderNo();
        ShadowToast.reset();
        ((TextView) pay.findViewById(R.id.et_contact_phone)).setText("13800138000");
        pay.findViewById(R.id.tv_pay).performClick();
        // The wait ends only when lastOrderNo is non-null and differs from before; the first order
        // of a test starts from a null before.
        AppHost.waitUntil(() -> AppHost.backend.lastOrderNo() != null && !AppHost.backend.lastOrderNo().equals(before), 5000);
        return AppHost.backend.lastOrderNo();
    }

    /** The loading prompt getOrderStatus shows while it polls. */
    private boolean prompt() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only while it is showing.
        return d != null && d.isShowing() && AppHost.texts(d).contains("正在同步支付数据,请稍后...");
    }

    /** Alipay answers 9000: the screen starts polling orderStatus behind its loading prompt. */
    private String paidByAlipay() throws Exception {
        PayTask.setNextResultStatusForTest("9000");
        // The status is set before the tap that starts payment, and polling is recorded before the
        // prompt wait so that stop can still close the loop if the wait fails.
        polling = order();
        AppHost.waitUntil(this::prompt, 5000);
        return polling;
    }

    @Test
    public void productsAreListedFirstPreselectedAndTapSelectsOne() throws Exception {
        openPay();
        RecyclerView rv = rv();
        // The stub offers two products, a month card and a year card, so two rows are bound.
        assertEquals(2, rv.getChildCount());
        View row = rv.getChildAt(0);
        assertEquals("搜索会员（月卡）", text(row, R.id.tv_product_name));
        assertEquals("一个月内不限次数搜索和下载", text(row, R.id.tv_product_desc));
        assertEquals("30.00", text(row, R.id.tv_old_price));
        TextView old = row.findViewById(R.id.tv_old_price);
        // The old price is drawn with the strike-through paint flag.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("12.00", text(row, R.id.tv_current_price));
        // one ✔ line per feature: the product's only feature, with its expiry
        assertEquals("✔ 搜索会员，有效期1个月", text(row, R.id.tv_product_features));
        assertEquals("搜索会员（年卡）", text(rv.getChildAt(1), R.id.tv_product_name));
        assertEquals("68.00", text(rv.getChildAt(1), R.id.tv_current_price));
        assertEquals("✔ 搜索会员，有效期1年", text(rv.getChildAt(1), R.id.tv_product_features));
        // The first row is preselected, and a tap moves the single selection; rv() is called again
        // after each click so the rows are laid out anew.
        assertSelected(0);
        rv.getChildAt(1).performClick();
        AppHost.pump();
        assertSelected(1);
        rv().getChildAt(0).performClick();
        AppHost.pump();
        assertSelected(0);
    }

    private void assertSelected(int which) {
        RecyclerView rv = rv();
        for (int n = 0; n < rv.getChildCount(); n++) {
            // Exactly the radio button at which must be checked and all others unchecked; if which
            // is out of range, all must be unchecked.
            assertEquals(n == which, ((RadioButton) rv.getChildAt(n).findViewById(R.id.rb_product_item)).isChecked());
        }
    }

    @Test
    public void defaultConfigShowsAlipayCheckedAndHidesWeChat() throws Exception {
        openPay();
        // With no config, the Alipay row shows and is checked, while the WeChat row stays hidden.
        assertEquals(View.VISIBLE, vis(R.id.fl_alipay));
        assertEquals(View.GONE, vis(R.id.fl_wx_pay));
        assertTrue(checked(R.id.iv_alipay_checkbox));
        assertFalse(checked(R.id.iv_wx_pay_checkbox));
    }

    /** wxappId configured, Alipay enabled: WeChat shows only while WeChat is installed and Alipay is not. */
    @Test
    public void weChatRowFollowsConfigAndInstalledApps() throws Exception {
        openPay("wxappId", "wx123");
        assertEquals(View.VISIBLE, vis(R.id.fl_alipay));
        assertEquals(View.GONE, vis(R.id.fl_wx_pay));
        // Row visibility is decided when a pay screen opens, so each install is followed by
        // reopen.
        install("com.tencent.mm");
        reopen();
        assertEquals(View.VISIBLE, vis(R.id.fl_alipay));
        assertEquals(View.VISIBLE, vis(R.id.fl_wx_pay));
        // The two rows act as a pair: selecting one unchecks the other.
        pay.findViewById(R.id.vbtn_wx_pay).performClick();
        assertTrue(checked(R.id.iv_wx_pay_checkbox));
        assertFalse(checked(R.id.iv_alipay_checkbox));
        pay.findViewById(R.id.vbtn_ali_pay).performClick();
        assertTrue(checked(R.id.iv_alipay_checkbox));
        assertFalse(checked(R.id.iv_wx_pay_checkbox));
        install("com.eg.android.AlipayGphone");
        reopen();
        assertEquals(View.VISIBLE, vis(R.id.fl_alipay));
        assertEquals(View.GONE, vis(R.id.fl_wx_pay));
    }

    private void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        // A bare package entry in the shadow package manager is enough for checks by package name.
        shadowOf(AppHost.app().getPackageManager()).installPackage(p);
    }

    @Test
    public void payNeedsPhoneThenOrdersAndAlipayCancels() throws Exception {
        openPay();
        pay.findViewById(R.id.tv_pay).performClick();
        toast("请填写手机号");
        // The pause and the pump give any late order time to reach the stub before lastOrderNo is
        // checked to be still null.
        Thread.sleep(1000); // no order may follow
        AppHost.pump();
        assertNull(AppHost.backend.lastOrderNo());
        // With a phone number the order is created; with no result status set, the Alipay step
        // ends with 用户取消 and the screen stays open.
        order();
        toast("用户取消");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayStatusBranchesToast() throws Exception {
        openPay();
        // Each status code maps to its own toast, and none of them finishes the screen; order
        // resets toasts so each wait sees only its own case.
        String[][] cases = {{"4000", "订单支付失败"}, {"5000", "重复请求"}, {"6001", "用户取消"}, {"6002", "网络错误"}};
        for (String[] c : cases) {
            PayTask.setNextResultStatusForTest(c[0]);
            order();
            toast(c[1]);
        }
        assertFalse(pay.isFinishing());
    }

    @Test
    public void orderStatusPollsUntilPaidOrClosed() throws Exception {
        openPay();
        // Before payment the BTSEARCH service is not usable; after the paid order it is, and the
        // screen finishes with RESULT_OK.
        assertFalse(BTAppHCUtils.isUseService(BTServiceEnum.BTSEARCH));
        String orderNo = paidByAlipay();
        Thread.sleep(3500); // at least one PENDING answer: the screen keeps waiting
        AppHost.pump();
        assertFalse(pay.isFinishing());
        // order reset the toasts, so a null latest toast shows that polling put up nothing while
        // the order was pending.
        assertNull(ShadowToast.getTextOfLatestToast());
        AppHost.backend.markPaid(orderNo);
        toast("支付成功");
        // Cleared only after the success toast, which shows that the loop has ended.
        polling = null;
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(BTAppHCUtils.isUseService(BTServiceEnum.BTSEARCH));

        reopen();
        // A second order on a fresh screen is closed on the backend: the screen toasts 交易已关闭 and
        // stays open.
        AppHost.backend.setOrderStatus(paidByAlipay(), "CLOSED");
        toast("交易已关闭");
        polling = null;
        assertFalse(pay.isFinishing());
    }

    /** WeChat row (Alipay disabled) -> order -> WeChat's answer through the SDK's channel to WXPayEntryActivity. */
    @Test
    public void weChatResultPollsOrderStatus() throws Exception {
        openPay("wxappId", "wx123", "disableAlipay", "true");
        // disableAlipay hides the Alipay row, leaving WeChat as the only way to pay.
        assertEquals(View.GONE, vis(R.id.fl_alipay));
        assertEquals(View.VISIBLE, vis(R.id.fl_wx_pay));
        pay.findViewById(R.id.vbtn_wx_pay).performClick();
        String orderNo = order();
        AppHost.pump();
        assertFalse(prompt()); // nothing polls before WeChat answers

        PayResp resp = new PayResp();
        // This builds the answer WeChat would send: errCode 0 and extData carrying the order
        // number as JSON. The bundle also carries the message token and is delivered by
        // MMessageActV2.send to WXPayEntryActivity in this package.
        resp.errCode = 0;
        resp.extData = "{\"orderNo\":\"" + orderNo + "\"}";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppHost.app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx123";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(AppHost.app(), args));
        // Set once the answer is sent, because from here the pay screen may be polling.
        polling = orderNo;
        WXPayEntryActivity entry = AppHost.await(WXPayEntryActivity.class);
        // The entry activity only passes the result on and finishes; polling then runs on the pay
        // screen behind its prompt.
        assertTrue(entry.isFinishing());
        AppHost.waitUntil(this::prompt, 5000);
        AppHost.backend.markPaid(orderNo);
        toast("支付成功");
        polling = null;
        assertTrue(pay.isFinishing());
    }
}
