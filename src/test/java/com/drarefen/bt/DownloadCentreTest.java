package com.drarefen.bt;

import static com.drarefen.bt.AppHost.awaitToast;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnet.MagnetDownload;
import com.app.magnet.ShadowMagnetDownload;
import com.bt.xbqcore.btbase.BTAppExecutors;
import com.drarefen.bt.ui.activitys.Ui1MainActivity;
import com.drarefen.bt.ui.activitys.download.Ui1DownHistoryActivity;
import com.drarefen.bt.ui.activitys.download.Ui1DowningActivity;
import com.drarefen.bt.ui.activitys.search.Ui1BTXiangqingActivity;
import com.drarefen.bt.ui.activitys.search.Ui1SearchJieguoActivity;
import com.drarefen.bt.ui1database.AppDatabase;
import com.drarefen.bt.ui1database.DataRepository;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;
import com.drarefen.bt.ui1event.DownloadBeanEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The download centre, from the engine's reports to the history. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCentreTest {
    /**
     * Link of the record seeded as left over from a previous run.
     */
    private static final String OLD = "http://movie.example/old.torrent";
    /**
     * Title of the first search result's file; addDownload finds the new record by this name.
     */
    private static final String NAME = "星河追光.2021.HD1080P.国语中字.mp4";
    private Ui1MainActivity main;

    /**
     * Stops the backend and clears AppHost's static lists, which would otherwise carry activities
     * into the next test.
     */
    @After
    public void stop() {
        AppHost.stopBackend();
    }

    /** Starts the app over the records a previous run left, and agrees. */
    private void start(BTDownloadInfo... previous) throws Exception {
        // Storage permissions are granted up front, so the app never has to ask for them.
        shadowOf(AppHost.app()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        AppHost.startBackend();
        // Seeded records are written before launch, so the app sees them on its first load.
        for (BTDownloadInfo b : previous) {
            db(r -> r.addDownloadInfoToDB(b));
        }
        // The launcher shows a dialog straight away; pressing its positive button counts as
        // agreeing, before the main screen is awaited.
        AppHost.launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main = AppHost.await(Ui1MainActivity.class);
    }

    private static BTDownloadInfo record(String url, float percentage) {
        // Arguments follow the entity constructor's order, with speed "0" before the percentage,
        // type 0 and an empty image link.
        return new BTDownloadInfo(0, "旧片.mp4", 0, null, url, "0", percentage, null, null, "");
    }

    /** Runs a query on the app's database thread, after the app's own pending writes. */
    private static <T> T db(Function<DataRepository, T> q) {
        // The repository is fetched inside the task, so it too is obtained on the database thread.
        FutureTask<T> f = new FutureTask<>(() -> q.apply(BTApp.getSingApp().getAppDataRepository("")));
        BTAppExecutors.runDatabaseThread(f);
        try {
            // get blocks the test thread until the task has run; any failure, including one thrown
            // by the query, comes back wrapped.
            return f.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static BTDownloadInfo stored(String url) {
        List<BTDownloadInfo> l = db(r -> r.getAppDatabase().appInfoDao().findByUrl(url));
        // null when no record has this link; if several match, the first is returned.
        return l.isEmpty() ? null : l.get(0);
    }

    /** Searches 星河追光, opens it and adds its first link; returns the magnet link. */
    private String addDownload() throws Exception {
        ((EditText) main.findViewById(R.id.ee_key)).setText("星河追光");
        main.findViewById(R.id.tv_search).performClick();
        RecyclerView res = AppHost.await(Ui1SearchJieguoActivity.class).findViewById(R.id.recyclerview);
        // The result list fills in the background, so the test waits for at least one row before
        // tapping.
        AppHost.waitUntil(() -> res.getAdapter().getItemCount() > 0, 5000);
        AppHost.row(res, 0).performClick();
        RecyclerView links = AppHost.await(Ui1BTXiangqingActivity.class).findViewById(R.id.recyclerview);
        AppHost.waitUntil(() -> links.getAdapter().getItemCount() > 0, 5000);
        AppHost.row(links, 0).performClick();
        // This toast is the sign that the task was queued; the magnet link is then read back from
        // the record the app stored under NAME.
        AppHost.waitUntil(() -> "任务加入下载队列，可到下载管理查看".equals(ShadowToast.getTextOfLatestToast()), 5000);
        return db(r -> r.findDownloadInfoByNameToDB(NAME)).getUrl();
    }

    /** 下载中心 on the details screen. */
    private Ui1DowningActivity centre() throws Exception {
        AppHost.latest(Ui1BTXiangqingActivity.class).findViewById(R.id.tv_title_right).performClick();
        return AppHost.await(Ui1DowningActivity.class);
    }

    /** 下载记录 in the main screen's menu. */
    private Ui1DowningActivity menuCentre() throws Exception {
        main.findViewById(R.id.iv_menu).performClick();
        byText(main.getWindow().getDecorView(), "下载记录").performClick();
        return AppHost.await(Ui1DowningActivity.class);
    }

    private static Ui1DownHistoryActivity history(Activity dl) throws Exception {
        dl.findViewById(R.id.tv_title_right).performClick();
        return AppHost.await(Ui1DownHistoryActivity.class);
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int n = 0; v instanceof ViewGroup && n < ((ViewGroup) v).getChildCount(); n++) {
            View found = byText(((ViewGroup) v).getChildAt(n), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View row(Activity a, int n) {
        return AppHost.row((RecyclerView) a.findViewById(R.id.recyclerview), n);
    }

    private static String text(Activity a, int id) {
        View r = row(a, 0);
        // Reads from the first row only and gives "" while the list has no rows, so waits can
        // compare strings without a null check.
        return r == null ? "" : ((TextView) r.findViewById(id)).getText().toString();
    }

    private static boolean empty(Activity a) {
        return a.findViewById(R.id.rl_empty_data).getVisibility() == View.VISIBLE;
    }

    /** Taps the first item (删除任务) of the delete dialog. */
    private static void deleteTask() throws Exception {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        // Checks that the dialog offers 删除任务 and then 删除任务和文件 before choosing the first.
        assertEquals("删除任务 删除任务和文件", lv.getAdapter().getItem(0) + " " + lv.getAdapter().getItem(1));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Pumps so the dialog's click handler, and whatever it starts, runs before the caller
        // waits.
        AppHost.pump();
    }

    @Test
    public void engineIsSetUpAndReportsReachTheDatabase() throws Exception {
        start();
        // The service sets this folder when it is created during launch, before any download is
        // added.
        assertEquals("/sdcard/btdownload", ShadowMagnetDownload.getFolder());
        String url = addDownload();
        centre();
        // Type 2 with a positive percentage in the stored record shows that an engine report went
        // through the event bus and was written to the database.
        AppHost.waitUntil(() -> stored(url).getType() == 2 && stored(url).getPercentage() > 0, 5000);
    }

    /** Collects what the engine reports, as the app posts it. */
    public static class Reports {
        final List<DownloadBeanEvent> all = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(DownloadBeanEvent e) {
            all.add(e);
        }

        List<String> of(String url) {
            List<String> out = new ArrayList<>();
            for (DownloadBeanEvent e : new ArrayList<>(all)) {
                // Keeps "code:first part of the message"; for a progress message such as
                // "25-2048-52428800" that is "2:25".
                if (e.getName().equals(url)) out.add(e.getType() + ":" + e.getMessage().split("-")[0]);
            }
            return out;
        }
    }

    @Test
    public void engineReportsMagnetLinksUntilDoneAndObeysPauseResumeDelete() throws Exception {
        String gone = "magnet:?xt=urn:btih:FEEDFACE";
        start(record(OLD, 0));
        Reports reports = new Reports();
        EventBus.getDefault().register(reports);
        String url = addDownload();
        // Two reports show the task is running before it is paused.
        AppHost.waitUntil(() -> reports.of(url).size() >= 2, 5000);
        MagnetDownload.pause(url);
        int paused = reports.of(url).size();
        Thread.sleep(1000);
        // No new report for a second shows that the pause stopped the engine's reports for this
        // link.
        assertEquals(paused, reports.of(url).size());
        MagnetDownload.resume(url);
        AppHost.waitUntil(() -> reports.of(url).contains("9999:下载完成"), 8000);
        List<String> seen = reports.of(url);
        assertEquals("9999:下载完成", seen.get(seen.size() - 1));
        // Every report between the first and the last must have a larger percentage than the one
        // before it. substring(2) assumes a one-digit code followed by a colon, as in "2:45".
        for (int n = 1; n < seen.size() - 1; n++) {
            assertTrue(seen.toString(), Integer.parseInt(seen.get(n).substring(2)) > Integer.parseInt(seen.get(n - 1).substring(2)));
        }
        assertTrue(seen.toString(), seen.contains("2:90"));

        MagnetDownload.downloadMagnet(gone, gone);
        AppHost.waitUntil(() -> reports.of(gone).size() > 0, 5000);
        // After delete, a resume must bring no more reports for this link.
        MagnetDownload.delete(gone, false);
        MagnetDownload.resume(gone);
        int left = reports.of(gone).size();
        Thread.sleep(1000);
        assertEquals(left, reports.of(gone).size());
        // The seeded record must not produce any engine report.
        assertEquals(0, reports.of(OLD).size());
    }

    @Test
    public void downloadingScreenShowsProgressAndControlsTheTask() throws Exception {
        start();
        String url = addDownload();
        Ui1DowningActivity dl = centre();
        AppHost.waitUntil(() -> text(dl, R.id.tv_download_state).endsWith("%"), 5000);
        // Size is shown as downloaded/total, and speed with /s, both in MB at this stage.
        assertTrue(text(dl, R.id.tv_down_size), text(dl, R.id.tv_down_size).matches("[0-9.]+MB/[0-9.]+MB"));
        assertTrue(text(dl, R.id.tv_down_speed), text(dl, R.id.tv_down_speed).matches("[0-9.]+MB/s"));

        row(dl, 0).findViewById(R.id.tv_download_state).performClick();
        awaitToast("暂停任务");
        AppHost.waitUntil(() -> text(dl, R.id.tv_download_state).equals("继续"), 3000);
        String size = text(dl, R.id.tv_down_size);
        Thread.sleep(1000);
        AppHost.pump();
        // The downloaded size must not change during a second of pause.
        assertEquals(size, text(dl, R.id.tv_down_size));

        row(dl, 0).findViewById(R.id.tv_download_state).performClick();
        awaitToast("继续任务");
        AppHost.waitUntil(() -> !text(dl, R.id.tv_down_size).equals(size), 3000);

        row(dl, 0).findViewById(R.id.iv_dele_task).performClick();
        deleteTask();
        AppHost.waitUntil(() -> empty(dl), 3000);
        assertEquals(null, stored(url));

        // Only checks that the history screen opens from the downloading screen's title button.
        history(dl);
    }

    @Test
    public void timeoutFailsTaskStillParsingAndRetryRestartsIt() throws Exception {
        start(record(OLD, 0));
        String url = addDownload();
        Ui1DowningActivity dl = centre();
        AppHost.waitUntil(() -> stored(url).getType() == 2, 5000);
        // The seeded record is still parsing while the new task is already downloading.
        assertEquals(0, stored(OLD).getType());
        // Advances the main looper's clock by 61 seconds, running every message delayed by up to
        // that much without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppHost.waitUntil(() -> stored(OLD).getType() == -1 && text(dl, R.id.tv_download_state).equals("重试"), 5000);
        assertEquals("解析资源失败", text(dl, R.id.tv_down_speed));
        // The timeout only fails the task that was still parsing; the downloading task keeps type
        // 2.
        assertEquals(2, stored(url).getType());

        row(dl, 0).findViewById(R.id.tv_download_state).performClick();
        awaitToast("重试任务");
        // Retry sets the record back to type 0 and the row back to 解析中.
        AppHost.waitUntil(() -> stored(OLD).getType() == 0 && text(dl, R.id.tv_download_state).equals("解析中"), 3000);
    }

    @Test
    public void finishedTaskMovesToHistory() throws Exception {
        start();
        String url = addDownload();
        Ui1DowningActivity dl = centre();
        AppHost.waitUntil(() -> text(dl, R.id.tv_download_state).endsWith("%"), 5000);
        // The row leaves the downloading list when the engine finishes; the record stays, now at
        // 100 percent.
        AppHost.waitUntil(() -> empty(dl), 8000);
        assertEquals(100f, stored(url).getPercentage(), 0);

        Ui1DownHistoryActivity h = history(dl);
        AppHost.waitUntil(() -> row(h, 0) != null, 3000);
        // The history row shows the name, the download folder and a delete action, in that order.
        assertEquals("[" + NAME + ", 下载路径：/sdcard/btdownload, 删除]", AppHost.texts(row(h, 0)).toString());
    }

    @Test
    public void historyDeletesRecordsAndShowsEmpty() throws Exception {
        // A record seeded at 100 percent counts as finished, so the downloading screen starts
        // empty and the history lists it.
        start(record(OLD, 100));
        Ui1DowningActivity dl = menuCentre();
        AppHost.waitUntil(() -> empty(dl), 3000);
        Ui1DownHistoryActivity h = history(dl);
        AppHost.waitUntil(() -> row(h, 0) != null, 3000);
        Fragment shown = h.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // Displaying the fragment that is already shown must not hide it.
        h.displayFragmentForActivity(R.id.framelayout, shown);
        AppHost.pump();
        assertFalse(shown.isHidden());
        row(h, 0).findViewById(R.id.dele_task).performClick();
        deleteTask();
        AppHost.waitUntil(() -> empty(h), 3000);
        assertEquals(null, stored(OLD));
    }

    private static void report(int code, String msg) throws Exception {
        EventBus.getDefault().post(new DownloadBeanEvent(OLD, code, msg));
        // The read is queued on the database thread behind whatever write the event caused, so it
        // returns only after that write; the pump then lets the row redraw.
        stored(OLD);
        AppHost.pump();
    }

    @Test
    public void engineReportsUpdateRecordAndRow() throws Exception {
        start(record(OLD, 0));
        Ui1DowningActivity dl = menuCentre();
        AppHost.waitUntil(() -> row(dl, 0) != null, 3000);

        report(2, "0-1024-0");
        // A progress report at 0 percent leaves the record's type unchanged.
        assertEquals(0, stored(OLD).getType());
        report(2, "25-2048-52428800");
        BTDownloadInfo b = stored(OLD);
        // Progress 25, speed 2048 and 52428800 bytes downloaded are stored as given.
        assertEquals("2 25.0 52428800 2048", b.getType() + " " + b.getPercentage() + " " + b.getDownloadSize() + " " + b.getSpeed());
        // 52428800 bytes is 50 × 1024 × 1024, so 50MB; at 25 percent the expected total is four
        // times that, 200MB. 2048 bytes per second shows as 2KB/s.
        assertEquals("50MB/200MB", text(dl, R.id.tv_down_size));
        assertEquals("25%", text(dl, R.id.tv_download_state));
        assertEquals("2KB/s", text(dl, R.id.tv_down_speed));

        report(1, "40");
        assertEquals(1, stored(OLD).getType());
        assertEquals("40% 正在校验文件完整性", text(dl, R.id.tv_download_state) + " " + text(dl, R.id.tv_down_speed));
        report(4, "");
        // A pause report sets type 4 and clears the speed to "0".
        assertEquals("4 0", stored(OLD).getType() + " " + stored(OLD).getSpeed());
        assertEquals("继续 暂停中", text(dl, R.id.tv_download_state) + " " + text(dl, R.id.tv_down_speed));
        report(5, "");
        // A waiting report (code 5) changes only the row text; the stored type stays 4.
        assertEquals(4, stored(OLD).getType());
        assertEquals("等待中", text(dl, R.id.tv_download_state));
        report(-1, "解析失败");
        assertEquals(-1, stored(OLD).getType());
        report(6, "");
        // Code 6 puts the record back to type 0.
        assertEquals(0, stored(OLD).getType());
        report(9999, "下载完成");
        // Code 9999 marks the record finished at 100 percent and removes it from the downloading
        // list.
        assertEquals(100f, stored(OLD).getPercentage(), 0);
        assertTrue(empty(dl));

        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        // Swaps the default handler so that an exception on any background thread is collected
        // instead of ending the run; a pause report for a finished record must cause none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            report(4, "");
            Thread.sleep(300);
        } finally {
            // The previous handler is restored even if the report fails.
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void renamedDatabaseOfAnOlderVersionServesTheDownloadCentre() throws Exception {
        start();
        // Touches the database first, so the rename below happens while the app's database is
        // already in use.
        db(DataRepository::getAllDownloadInfosToDB);
        SQLiteDatabase older = SQLiteDatabase.openOrCreateDatabase(AppHost.app().getDatabasePath("other.db"), null);
        // Version 3 is below the schema version 4 that the open helper declares, so the renamed
        // file has to be upgraded before use.
        older.setVersion(3);
        older.close();
        AppDatabase.getSingInstance(AppHost.app()).resetName(BTApp.getSingApp(), "other");
        db(r -> r.addDownloadInfoToDB(record(OLD, 0)));
        // The record written after the rename must be found through the singleton database, and
        // the download centre must list it.
        assertEquals(1, db(r -> AppDatabase.getSingInstance(AppHost.app()).appInfoDao().findByUrl(OLD)).size());
        Ui1DowningActivity dl = menuCentre();
        AppHost.waitUntil(() -> row(dl, 0) != null, 3000);
    }
}
