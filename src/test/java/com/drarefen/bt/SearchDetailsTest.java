/*
 * Runs the app under Robolectric against a local backend and checks searching, the results and
 * details screens, adding downloads and the trial limits. Each test first calls start, which sets
 * the backend's free-trial limit, launches the app and accepts the first dialog. The helpers
 * search, results and details then step from the main screen to the results and details
 * activities. Each of them waits for a newer activity instance than the one seen before the tap,
 * so repeated searches in one test get fresh screens. Trial use is read from FreeTrialsUtils under
 * the "download" key.
 */
package com.drarefen.bt;

import static com.drarefen.bt.AppHost.row;
import static com.drarefen.bt.AppHost.awaitToast;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.xbqcore.ui.setting.BTUI1ZhifuActivity;
import com.bt.xbqcore.utils.BTPublicUtils;
import com.drarefen.bt.ui.activitys.Ui1MainActivity;
import com.drarefen.bt.ui.activitys.download.Ui1DowningActivity;
import com.drarefen.bt.ui.activitys.search.Ui1BTXiangqingActivity;
import com.drarefen.bt.ui.activitys.search.Ui1SearchJieguoActivity;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;
import com.drarefen.bt.ui1utils.FreeTrialsUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, results, details, adding a download. */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailsTest {
    /**
     * Set only by start; search and the tests find their views through it, so every test must call
     * start first.
     */
    private Ui1MainActivity main;

    /**
     * Runs after every test, passed or failed, so the backend started in start does not carry over
     * to the next test.
     */
    @After
    public void stop() {
        AppHost.stopBackend();
    }

    /** Starts the app with the given trial limit, optionally as a paying user, and agrees. */
    private void start(int trials, boolean vip) throws Exception {
        // Granted before launch, so the app already holds both storage permissions when it starts.
        shadowOf(AppHost.app()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // The limit set here is what the trial tests count against: 3 or 10 leaves room for
        // several searches, 1 allows a single search, and 0 allows none.
        AppHost.startBackend().setFreeTrials(trials);
        AppHost.launch();
        if (vip) {
            // For a paying user, posts an order for this device's fingerprint to the backend's
            // confirmOrder endpoint. It then marks the order the backend recorded last as paid.
            // All of this happens before the dialog below is accepted.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend.getPort()
                    + "/common/confirmOrder").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"deviceFingerPrint\":\"" + BTPublicUtils.getUniqueNumber()
                        + "\",\"productSku\":\"BTSEARCH_MONTH\",\"payType\":\"ALIPAY_APP\"}").getBytes(StandardCharsets.UTF_8));
            }
            // Checks the order request here, so a failed order stops the test at this point and
            // does not show up later as a wrong trial count.
            assertEquals(200, c.getResponseCode());
            AppHost.backend.markPaid(AppHost.backend.lastOrderNo());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main = AppHost.await(Ui1MainActivity.class);
    }

    private void search(String key) throws Exception {
        ((EditText) main.findViewById(R.id.ee_key)).setText(key);
        main.findViewById(R.id.tv_search).performClick();
        AppHost.pump();
    }

    /**
     * Compares instances by reference, so the wait ends only when an activity of cls other than
     * before exists. before may be null when none had been opened yet.
     */
    private static <A extends Activity> A awaitNew(Class<A> cls, A before) throws Exception {
        AppHost.waitUntil(() -> AppHost.latest(cls) != before, 10000);
        return AppHost.latest(cls);
    }

    /** Searches and waits for the results screen to show its answer. */
    private Ui1SearchJieguoActivity results(String key) throws Exception {
        // Captured before the search; otherwise a results screen left over from an earlier search
        // would pass as the new one.
        Ui1SearchJieguoActivity before = AppHost.latest(Ui1SearchJieguoActivity.class);
        search(key);
        Ui1SearchJieguoActivity res = awaitNew(Ui1SearchJieguoActivity.class, before);
        // Either outcome ends the wait, rows in the list or the no-data view shown, so callers
        // still have to check which one happened.
        AppHost.waitUntil(() -> list(res).getAdapter().getItemCount() > 0 || shown(res, R.id.tv_no_data), 5000);
        return res;
    }

    /** Searches, taps the first result and waits for the details to load. */
    private Ui1BTXiangqingActivity details(String key) throws Exception {
        Ui1BTXiangqingActivity before = AppHost.latest(Ui1BTXiangqingActivity.class);
        // Opens the first result. That row must exist, so this key has to yield at least one
        // result.
        row(list(results(key)), 0).performClick();
        Ui1BTXiangqingActivity det = awaitNew(Ui1BTXiangqingActivity.class, before);
        // A details screen ends in one of three states: the links list filled, the download prompt
        // for a film with no links, or the sheild prompt for a film with no details.
        AppHost.waitUntil(() -> list(det).getAdapter().getItemCount() > 0
                || shown(det, R.id.tv_download_prompt) || shown(det, R.id.tv_sheild_prompt), 5000);
        return det;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void searchNeedsKeywordAndCountsATrial() throws Exception {
        start(3, false);
        EditText key = main.findViewById(R.id.ee_key);
        key.setText("  ");
        // Submits with the Enter key rather than the search button. The blank key "  " must still
        // be refused, with no results screen and no trial counted.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.pump();
        assertEquals("请输入关键字进行搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.latest(Ui1SearchJieguoActivity.class));
        assertEquals(0, FreeTrialsUtils.getUserTrialCount("download"));

        Ui1SearchJieguoActivity res = results("星河");
        // The key reaches the results screen as the "key" extra, and only the search that opened a
        // screen uses a trial.
        assertEquals("星河", res.getIntent().getStringExtra("key"));
        assertEquals(1, FreeTrialsUtils.getUserTrialCount("download"));
    }

    @Test
    public void resultsListMatchesAndOpenDetails() throws Exception {
        start(3, false);
        Ui1SearchJieguoActivity res = results("星河");
        assertEquals("星河", text(res, R.id.title));
        // "星河" yields two results; "没有这部片" yields none, and then the list itself is hidden, not
        // just empty.
        assertEquals(2, list(res).getAdapter().getItemCount());
        assertTrue(AppHost.texts(row(list(res), 1)).contains("星河追光2：归途"));
        assertFalse(shown(res, R.id.tv_no_data));

        Ui1SearchJieguoActivity none = results("没有这部片");
        assertTrue(shown(none, R.id.tv_no_data));
        assertFalse(shown(none, R.id.recyclerview));

        // Uses the first results screen again after the second search opened another one, so that
        // earlier instance must still respond to taps.
        row(list(res), 0).performClick();
        Ui1BTXiangqingActivity det = AppHost.await(Ui1BTXiangqingActivity.class);
        assertEquals("星河追光", text(det, R.id.title));
    }

    @Test
    public void detailsShowLinesLinksAndPrompts() throws Exception {
        // A limit of 10 covers the three searches that details makes in this test.
        start(10, false);
        Ui1BTXiangqingActivity det = details("星河追光");
        assertEquals("星河追光", text(det, R.id.title));
        // The info text starts with a line break before the director and writer lines.
        assertEquals("\n导演 林远\n编剧 周青 / 林远", text(det, R.id.tv_info));
        assertEquals("　　近未来，一名年轻的领航员驾驶旧货船穿越小行星带，寻找失联的父亲。", text(det, R.id.tv_introduction));
        assertEquals(2, list(det).getAdapter().getItemCount());
        assertTrue(AppHost.texts(row(list(det), 1)).contains("星河追光.2021.HD720P.国语中字.mp4"));
        assertFalse(shown(det, R.id.tv_download_prompt));
        assertEquals("下载中心", text(det, R.id.tv_title_right));
        // The right-hand title button on the details screen opens the download screen.
        det.findViewById(R.id.tv_title_right).performClick();
        assertNotNull(AppHost.await(Ui1DowningActivity.class));

        // "江湖夜雨" has details but no links, and "旧城往事" has no details at all, so the whole
        // container is hidden.
        Ui1BTXiangqingActivity noLinks = details("江湖夜雨");
        assertTrue(shown(noLinks, R.id.tv_download_prompt));
        assertFalse(shown(noLinks, R.id.tv_sheild_prompt));

        Ui1BTXiangqingActivity noDetail = details("旧城往事");
        assertTrue(shown(noDetail, R.id.tv_sheild_prompt));
        assertFalse(shown(noDetail, R.id.container));
    }

    @Test
    public void tappingLinksQueuesDownloads() throws Exception {
        start(10, false);
        Ui1BTXiangqingActivity det = details("银翼归来");
        // The first link can't be parsed and only gives a toast; the second is queued.
        row(list(det), 0).performClick();
        awaitToast("下载链接解析失败");

        row(list(det), 1).performClick();
        awaitToast("任务加入下载队列，可到下载管理查看");
        List<BTDownloadInfo> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("银翼归来.2020.HD1080P.国语中字.mp4", rows.get(0).getName());
        assertTrue(rows.get(0).getUrl().startsWith("magnet:?xt=urn:btih:"));
        // 2 is the search plus the queued download. The failed first link used no trial.
        assertEquals(2, FreeTrialsUtils.getUserTrialCount("download"));

        // Tapping the same link again gives the "already added" toast and still leaves one row, so
        // a duplicate is not stored.
        row(list(det), 1).performClick();
        awaitToast("任务已加入下载队列，可到下载管理查看");
        assertEquals(1, rows().size());
    }

    /**
     * Reads the download table on a separate thread. f.get blocks until the read finishes and
     * rethrows a failure wrapped in ExecutionException.
     */
    private static List<BTDownloadInfo> rows() throws Exception {
        FutureTask<List<BTDownloadInfo>> f = new FutureTask<>(
                () -> BTApp.getSingApp().getAppDataRepository("").getAllDownloadInfosToDB());
        new Thread(f).start();
        return f.get();
    }

    @Test
    public void trialLimitOffersMembership() throws Exception {
        // With a limit of 1, the first search uses the only trial. The second search must show the
        // membership dialog instead of a results screen.
        start(1, false);
        results("星河");
        assertEquals(1, FreeTrialsUtils.getUserTrialCount("download"));
        Ui1SearchJieguoActivity before = AppHost.latest(Ui1SearchJieguoActivity.class);
        search("星河");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(AppHost.texts(d).contains("您好，您已试用了1次,试用次数已结束，如需使用请购买会员"));
        assertEquals("取消", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The same instance as before, so no results screen opened for the refused search.
        assertEquals(before, AppHost.latest(Ui1SearchJieguoActivity.class));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(AppHost.await(BTUI1ZhifuActivity.class));
        // Opening the pay screen from the dialog leaves the count at 1.
        assertEquals(1, FreeTrialsUtils.getUserTrialCount("download"));
    }

    @Test
    public void noTrialsOpensPayScreen() throws Exception {
        // With no trials, the search goes straight to the pay screen, with no dialog, and no
        // results screen ever opens.
        start(0, false);
        search("星河");
        assertNotNull(AppHost.await(BTUI1ZhifuActivity.class));
        assertEquals(null, AppHost.latest(Ui1SearchJieguoActivity.class));
    }

    @Test
    public void memberSearchesWithoutCounting() throws Exception {
        // A member starting with zero trials still gets results, never sees the pay screen, and
        // uses no trial.
        start(0, true);
        Ui1SearchJieguoActivity res = results("星河");
        assertEquals(2, list(res).getAdapter().getItemCount());
        assertEquals(null, AppHost.latest(BTUI1ZhifuActivity.class));
        assertEquals(0, FreeTrialsUtils.getUserTrialCount("download"));
    }

    @Test
    public void detailsPickFirstInfoLineAndSynopsis() throws Exception {
        start(10, false);
        Ui1BTXiangqingActivity night = details("长夜将明");
        // Only the running-time line appears in the info text for this film, after the leading
        // line break.
        assertEquals("\n片　　长 118分钟", text(night, R.id.tv_info));
        assertEquals("　　一桩二十年前的旧案被重新翻出，退休刑警与年轻记者在一夜之间追查真相。", text(night, R.id.tv_introduction));

        Ui1BTXiangqingActivity inline = details("归途");
        // For this film the synopsis text is kept on one line after its label, and the label is
        // part of the expected text.
        assertEquals("◎简　　介 　　父子重逢之后，货船在返航途中收到一段来自深空的求救信号，他们决定改变航线。",
                text(inline, R.id.tv_introduction));
    }
}
