/*
 * Robolectric tests of the app's launch path: the first-run notice with its links, agreement and
 * the sp_is_first flag, login results from the stub backend, the popular list on the main screen,
 * the back-key sequence, the storage prompt and a failed login. Each test drives the app through
 * AppHost against a stub backend and stops that backend afterwards. The dialog helper finds a
 * shown dialog by its text, and agreeToMain chains permission, backend, launch and agreement to
 * reach the main screen.
 */
package com.drarefen.bt;

import static com.drarefen.bt.AppHost.tapLink;
import static com.drarefen.bt.AppHost.webScreen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnet.ShadowMagnetDownload;
import com.bt.xbqcore.ui.setting.BTUI1HttpActivity;
import com.bt.xbqcore.utils.BTAppHCUtils;
import com.drarefen.bt.ui.activitys.Ui1MainActivity;
import com.drarefen.bt.ui.activitys.search.Ui1SearchJieguoActivity;
import com.drarefen.bt.ui.adapters.Ui1PopularAdapter;
import com.drarefen.bt.ui1utils.BtSPUtils;
import com.haobo.btmovieiter.CatalogMovieInter;
import com.haobo.btmovieiter.Movie;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** First run, login and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchLoginMainTest {
    /**
     * JUnit runs this after failed tests as well, so no stub backend stays up into the next test.
     */
    @After public void stop() { AppHost.stopBackend(); }

    private static void grant() {
        // Granting both storage permissions up front keeps the 温馨提示 storage prompt away;
        // storageDeniedAsksAgainAndSettingsOpensAppDetails skips this call in order to reach that
        // prompt.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The showing dialog that holds this text, or null. */
    private static AlertDialog dialog(String text) {
        // ShadowDialog keeps every dialog shown during the test, so the isShowing check skips
        // dialogs that were already dismissed; the first match is cast to AlertDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppHost.texts(d).contains(text)) return (AlertDialog) d;
        }
        return null;
    }

    /**
     * The default of true makes an unset flag count as a first run.
     */
    private static boolean isFirst() { return (boolean) BtSPUtils.getSPParam("sp_is_first", true); }

    private static void agree() throws Exception {
        // If the notice is not showing, dialog returns null and this throws, which fails the test
        // at once.
        dialog("使用前必读").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Ui1MainActivity agreeToMain() throws Exception {
        // The order matters: permissions come before launch so no storage prompt appears, and the
        // backend comes before launch so login can succeed.
        grant();
        AppHost.startBackend();
        AppHost.launch();
        agree();
        return AppHost.await(Ui1MainActivity.class);
    }

    private static void search(Activity main) throws Exception {
        main.findViewById(R.id.tv_search).performClick();
        // Pumping lets the work that the click posts run before the caller checks for its result.
        AppHost.pump();
    }

    @Test public void firstRunDialogLinksAndAgree() throws Exception {
        grant();
        AppHost.startBackend();
        Activity launch = AppHost.launch();
        // The notice shows here because no first-run flag has been stored yet.
        AlertDialog d = dialog("使用前必读");
        assertNotNull(d);
        TextView tv = d.findViewById(R.id.tv_private);
        // The disclaimer link opens a local asset, while the privacy link opens an online page
        // that carries the app name as a query parameter.
        tapLink(tv, "用户协议");
        assertEquals("file:///android_asset/disclaimer.html", webScreen("用户协议").getIntent().getStringExtra("url"));
        tapLink(tv, "隐私政策");
        assertEquals("https://privacy.example/static/privacy.html?n=BT搜索", webScreen("隐私政策").getIntent().getStringExtra("url"));
        // Only agreement clears the flag; until then it still reads true.
        assertTrue(isFirst());
        agree();
        AppHost.await(Ui1MainActivity.class);
        assertFalse(isFirst());
        assertTrue(launch.isFinishing());
    }

    @Test public void loginSavesResultOpensMainAndSecondLaunchSkipsDialog() throws Exception {
        grant();
        AppHost.startBackend();
        // Config set on the stub reaches the app only through login, so reading wxappId back from
        // BTAppHCUtils shows that the login result was stored.
        AppHost.backend.setConfig("wxappId", "wx-t36");
        AppHost.launch();
        agree();
        Ui1MainActivity first = AppHost.await(Ui1MainActivity.class);
        assertEquals("wx-t36", BTAppHCUtils.getYonghuLoginRulest().getConfig("wxappId", null));

        // The second launch finds sp_is_first false and shows no notice; a main screen that
        // differs from first shows that login and navigation ran again.
        Activity again = AppHost.launch();
        assertNull(dialog("使用前必读"));
        AppHost.waitUntil(() -> AppHost.latest(Ui1MainActivity.class) != first, 10000);
        assertTrue(again.isFinishing());
    }

    @Test public void mainScreenTitleServiceAndAtMostEightPopularMovies() throws Exception {
        Ui1MainActivity main = agreeToMain();
        assertEquals("首页", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // Setting up the main screen sets the magnet download folder, which the shadow records.
        assertEquals("/sdcard/btdownload", ShadowMagnetDownload.getFolder());
        RecyclerView rv = main.findViewById(R.id.recyclerview);
        // The list fills asynchronously, so the test waits for the first item with a limit of
        // 5000.
        AppHost.waitUntil(() -> rv.getAdapter().getItemCount() > 0, 5000);
        List<String> popular = names(new CatalogMovieInter().getFindMovie());
        List<String> shown = names(((Ui1PopularAdapter) rv.getAdapter()).getData());
        // For example, with more than 8 catalog movies the screen shows exactly 8 distinct names,
        // all taken from the catalog; no order is required.
        assertTrue(popular.size() > 8);
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals(8, new HashSet<>(shown).size());
        assertTrue(popular.containsAll(shown));
    }

    private static List<String> names(List<Movie> movies) {
        return movies.stream().map(Movie::getName).collect(Collectors.toList());
    }

    @Test public void backClosesMenuThenAsksOnceThenLeaves() throws Exception {
        Ui1MainActivity main = agreeToMain();
        main.findViewById(R.id.iv_menu).performClick();
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("关于我们"));
        // The first back press only closes the open menu and must not show the exit prompt;
        // assertNotEquals allows toasts from earlier steps.
        main.onBackPressed();
        AppHost.pump();
        assertFalse(AppHost.texts(main.getWindow().getDecorView()).contains("关于我们"));
        assertNotEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        AppHost.pump();
        // The second press only warns, and the screen stays open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // This is checked without pumping, so the third press must finish the screen inside
        // onBackPressed itself.
        assertTrue(main.isFinishing());
    }

    @Test public void storageDeniedAsksAgainAndSettingsOpensAppDetails() throws Exception {
        AppHost.startBackend();
        // No grant here, and storing the flag as false skips the notice, so the storage prompt
        // appears on the main screen.
        BtSPUtils.setSPParam("sp_is_first", false);
        AppHost.launch();
        Ui1MainActivity main = AppHost.await(Ui1MainActivity.class);
        AlertDialog d = dialog("温馨提示");
        assertTrue(AppHost.texts(d).containsAll(List.of("去设置", "退出")));
        // 退出 only dismisses the prompt; the main screen stays.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.pump();
        assertNull(dialog("温馨提示"));

        ((EditText) main.findViewById(R.id.ee_key)).setText("星河");
        search(main);
        // A search without permission brings the prompt back, and 去设置 asks for this package's
        // details settings page.
        dialog("温馨提示").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the posted startActivity run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + AppHost.app().getPackageName(), settings.getDataString());

        // While storage is denied, no result screen has opened.
        assertNull(AppHost.latest(Ui1SearchJieguoActivity.class));
        grant();
        // Search is repeated after granting; the test only requires that a result screen appears.
        search(main);
        search(main);
        assertNotNull(AppHost.await(Ui1SearchJieguoActivity.class));
    }

    @Test public void loginFailureToastsAndCloses() throws Exception {
        // No backend is started, so login cannot succeed: the launch screen toasts and finishes
        // without opening the main screen.
        BtSPUtils.setSPParam("sp_is_first", false);
        Activity launch = AppHost.launch();
        AppHost.waitUntil(launch::isFinishing, 10000);
        assertTrue(ShadowToast.showedToast("登录失败，请稍后再试"));
        assertNull(AppHost.latest(Ui1MainActivity.class));
    }
}
