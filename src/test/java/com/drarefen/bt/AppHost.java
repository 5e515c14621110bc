package com.drarefen.bt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.backendstub.BackendStubServer;
import com.bt.xbqcore.ui.setting.BTUI1HttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of running the app under Robolectric, as Android would do it: the backend
 * stand-in on this machine, the manifest's launcher activity, and every activity and service the
 * app starts (Robolectric only records those intents).
 */
public class AppHost {
    public static BackendStubServer backend;
    public static final List<Activity> activities = new ArrayList<>();
    /**
     * One controller per service class name, so a service is created once and later starts only
     * deliver onStartCommand, as on a device.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Incremented before each start, so the first start gets id 1.
     */
    private static int startId;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in at the port of the app's BT_API_BASE_URL setting. */
    public static BackendStubServer startBackend() throws Exception {
        String base = app().getPackageManager()
                .getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("BT_API_BASE_URL");
        backend = new BackendStubServer();
        backend.start(Uri.parse(base).getPort());
        return backend;
    }

    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        activities.clear();
        services.clear();
    }

    /** Opens the manifest's launcher activity, as a tap on the app icon does. */
    public static Activity launch() throws Exception {
        // Uses the package's launch intent, so the test follows whichever activity the manifest
        // marks as launcher.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and the first layout before the
        // activity is recorded.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        activities.add(a);
        return a;
    }

    /** Runs the main looper and starts whatever activities and services were asked for. */
    public static void pump() throws Exception {
        boolean more = true;
        while (more) {
            // Each pass idles the looper first, so work posted there can request more starts; the
            // loop ends only after a pass in which nothing new was started.
            shadowOf(Looper.getMainLooper()).idle();
            more = false;
            Intent i;
            while ((i = shadowOf(app()).getNextStartedService()) != null) {
                more = true;
                String name = i.getComponent().getClassName();
                ServiceController<? extends Service> c = services.get(name);
                if (c == null) {
                    c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create();
                    services.put(name, c);
                }
                // startId counts up across all services, like the system's per-start ids; the
                // flags are always 0.
                c.withIntent(i).startCommand(0, ++startId);
            }
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                more = true;
                start(i);
            }
        }
    }

    /** Pumps until the condition holds (background threads of the app run meanwhile). */
    public static void waitUntil(BooleanSupplier done, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        pump();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Sleeps 20 ms between polls so the app's background threads get time, then pumps
            // again to deliver what they posted to the main looper.
            Thread.sleep(20);
            pump();
        }
    }

    /** The newest started activity of that class, waiting for it. */
    public static <A extends Activity> A await(Class<A> cls) throws Exception {
        waitUntil(() -> latest(cls) != null, 10000);
        return latest(cls);
    }

    public static <A extends Activity> A latest(Class<A> cls) {
        // Scans from the end, so the most recently started match wins.
        for (int n = activities.size() - 1; n >= 0; n--) {
            if (cls.isInstance(activities.get(n))) {
                return cls.cast(activities.get(n));
            }
        }
        return null;
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so neither it nor its children are
        // collected; empty TextViews are skipped.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) {
                collect(((ViewGroup) v).getChildAt(n), out);
            }
        }
    }

    public static List<String> texts(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** A row of a list, laid out so it can be tapped. */
    public static View row(RecyclerView rv, int n) {
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its first rows
        // without a window. getChildAt returns null for a row that is not there, which callers use
        // in waits.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv.getChildAt(n);
    }

    public static void awaitToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Taps the link that covers exactly this word. */
    public static void tapLink(TextView tv, String word) {
        Spanned s = (Spanned) tv.getText();
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
            // Matches the span's exact text, so a word that is only part of a link is not found.
            if (word.equals(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)).toString())) {
                c.onClick(tv);
                return;
            }
        }
        throw new AssertionError("no link " + word);
    }

    /** The newest web screen with this title, waiting for it. */
    public static BTUI1HttpActivity webScreen(String title) throws Exception {
        waitUntil(() -> {
            BTUI1HttpActivity w = latest(BTUI1HttpActivity.class);
            // Checks the title extra of the newest web screen only, so an older screen with the
            // same title does not satisfy the wait.
            return w != null && title.equals(w.getIntent().getStringExtra("title"));
        }, 5000);
        return latest(BTUI1HttpActivity.class);
    }
}
