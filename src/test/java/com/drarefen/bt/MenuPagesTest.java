/*
 * Robolectric tests of the main screen's side menu and the pages it opens: download records, the
 * two web pages, about us, and the protocol screen reached through BtNavigations. main() stores
 * sp_is_first as false, so each test starts on the main screen after login with no notice. menu
 * treats the last child of the content view as the menu layer, and menuTap opens it and clicks an
 * item by its text. The stub backend is stopped after every test.
 */
package com.drarefen.bt;

import static com.drarefen.bt.AppHost.tapLink;
import static com.drarefen.bt.AppHost.webScreen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bt.xbqcore.ui.setting.BTUI1AUsActivity;
import com.bt.xbqcore.ui.setting.BTUI1HttpActivity;
import com.drarefen.bt.ui.activitys.Ui1MainActivity;
import com.drarefen.bt.ui.activitys.Ui1UseXieyiActivity;
import com.drarefen.bt.ui.activitys.download.Ui1DowningActivity;
import com.drarefen.bt.ui1utils.BtNavigations;
import com.drarefen.bt.ui1utils.BtSPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Side menu, about us, web pages and the protocol screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {
    /**
     * The same two addresses are expected in LaunchLoginMainTest for the notice links.
     */
    private static final String DISCLAIMER = "file:///android_asset/disclaimer.html";
    private static final String PRIVACY = "https://privacy.example/static/privacy.html?n=BT搜索";

    @After public void stop() { AppHost.stopBackend(); }

    private static void grant() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A later run of the app (the first-run dialog was agreed before): login, then the main screen. */
    private static Ui1MainActivity main() throws Exception {
        grant();
        AppHost.startBackend();
        // This must be stored before launch so that the launch screen takes this as a later run.
        BtSPUtils.setSPParam("sp_is_first", false);
        AppHost.launch();
        return AppHost.await(Ui1MainActivity.class);
    }

    /** The menu layer: the screen adds it last to its content. */
    private static View menu(Activity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // This depends on the menu being added last; in an empty content view getChildAt(-1)
        // returns null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Opens the side menu with iv_menu and taps the item with this text. */
    private static void menuTap(Activity main, String item) throws Exception {
        main.findViewById(R.id.iv_menu).performClick();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring, so the first hit is taken;
        // get(0) throws if no item matches.
        menu(main).findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppHost.pump();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test public void sideMenuListsItemsInOrderAndTapsOpenTheirScreens() throws Exception {
        Ui1MainActivity main = main();
        View menu = menu(main);
        // Before the tap the menu layer yields no texts; after it, the five items appear in this
        // order.
        assertEquals(List.of(), AppHost.texts(menu));
        main.findViewById(R.id.iv_menu).performClick();
        assertEquals(List.of("购买会员", "下载记录", "用户协议", "隐私政策", "关于我们"), AppHost.texts(menu));

        menuTap(main, "下载记录");
        // Each tap also closes the menu, which the empty text list shows.
        assertEquals(List.of(), AppHost.texts(menu));
        assertNotNull(AppHost.await(Ui1DowningActivity.class));
        menuTap(main, "用户协议");
        // The menu links open the same web screens and addresses as the first-run notice.
        assertEquals(DISCLAIMER, webScreen("用户协议").getIntent().getStringExtra("url"));
        menuTap(main, "隐私政策");
        assertEquals(PRIVACY, webScreen("隐私政策").getIntent().getStringExtra("url"));
        menuTap(main, "关于我们");
        assertEquals(List.of(), AppHost.texts(menu));
        assertNotNull(AppHost.await(BTUI1AUsActivity.class));
    }

    @Test public void aboutUsShowsAppNameAndVersion() throws Exception {
        menuTap(main(), "关于我们");
        BTUI1AUsActivity about = AppHost.await(BTUI1AUsActivity.class);
        assertEquals("关于我们", text(about, R.id.title));
        assertEquals("BT搜索 是一款BT资源搜索与下载工具", text(about, R.id.tv_prompt));
        assertEquals("V1", text(about, R.id.tv_version));
    }

    @Test public void webScreenLoadsUrlWithTitleAndScriptInterface() throws Exception {
        menuTap(main(), "隐私政策");
        BTUI1HttpActivity web = webScreen("隐私政策");
        assertEquals("隐私政策", text(web, R.id.title));
        WebView wv = web.findViewById(R.id.webview);
        // The web screen loads the url it receives and exposes a DuanZiObject interface whose
        // getAppName returns the app name.
        assertEquals(PRIVACY, shadowOf(wv).getLastLoadedUrl());
        Object js = shadowOf(wv).getJavascriptInterface("DuanZiObject");
        assertEquals("BT搜索", ((BTUI1HttpActivity.JsInterface) js).getAppName());
    }

    @Test public void protocolScreenLinksAndContinueNeedsTheBox() throws Exception {
        Ui1MainActivity first = main();
        BtNavigations.goBtActProtocol();
        Ui1UseXieyiActivity p = AppHost.await(Ui1UseXieyiActivity.class);
        // The protocol screen shows the disclaimer in its own WebView, and its two text links lead
        // to the same web screens as the menu.
        assertEquals(DISCLAIMER, shadowOf((WebView) p.findViewById(R.id.webview)).getLastLoadedUrl());
        tapLink(p.findViewById(R.id.tv_protocol), "免责声明");
        assertEquals(DISCLAIMER, webScreen("免责声明").getIntent().getStringExtra("url"));
        tapLink(p.findViewById(R.id.tv_protocol_end), "隐私政策");
        assertEquals(PRIVACY, webScreen("隐私政策").getIntent().getStringExtra("url"));

        p.findViewById(R.id.ll_goon).performClick();
        AppHost.pump();
        // With the box unchecked, 继续 only toasts, and the very same main screen stays the latest.
        assertTrue(ShadowToast.showedToast("请勾选用户使用协议和隐私政策"));
        assertSame(first, AppHost.latest(Ui1MainActivity.class));
        // the first-run choice open again, so that 继续 has the flag to store
        BtSPUtils.setSPParam("sp_is_first", true);
        ((CheckBox) p.findViewById(R.id.cb_protocol)).setChecked(true);
        p.findViewById(R.id.ll_goon).performClick();
        // With the box checked, 继续 opens a new main screen, finishes the protocol screen and
        // stores the flag as false.
        AppHost.waitUntil(() -> AppHost.latest(Ui1MainActivity.class) != first, 10000);
        assertTrue(p.isFinishing());
        assertFalse((boolean) BtSPUtils.getSPParam("sp_is_first", true));
    }
}
