package com.app.magnet;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric shadow) for the native engine libmagnet behind MagnetDownload, which
 * can't be had here. It implements only the natives the app calls. A magnet link it is asked to
 * download reports through MagnetDownload's own nativeCallback: code 2 with
 * "percent-speedBytes-downloadedBytes" rising every tick, then 9999 when done. Pause stops the
 * reports, resume goes on, delete forgets the task. A link that is not a magnet link gets no
 * reports. It sends no network traffic and writes no files.
 */
@Implements(MagnetDownload.class)
public class ShadowMagnetDownload {
    /** Time between two progress reports. */
    public static final long TICK_MS = 400;
    private static final int STEP = 10;

    private static ScheduledExecutorService engine = newEngine();
    private static final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private static String folder;

    private static class Task {
        final long totalBytes;
        int percent;
        ScheduledFuture<?> ticking;

        Task(String link) {
            // a size of 100 MB to 1 GB, fixed by the link
            totalBytes = (100L + Math.abs(link.hashCode() % 900)) * 1024 * 1024;
        }
    }

    private static ScheduledExecutorService newEngine() {
        return Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "magnet-engine");
            t.setDaemon(true);
            return t;
        });
    }

    /** Forgets every task; the host calls it between two runs of the app. */
    public static synchronized void reset() {
        engine.shutdownNow();
        engine = newEngine();
        tasks.clear();
        folder = null;
    }

    public static String getFolder() {
        return folder;
    }

    @Implementation
    protected static void nativeShezhiCtx(Context ctx) {
    }

    @Implementation
    protected static void nativeShezhiXiazaiMulu(String dir) {
        folder = dir;
    }

    @Implementation
    protected static void nativeKaishiXiazaiFuwu() {
    }

    @Implementation
    protected static synchronized void nativeXiazaiCili(String dir, String link) {
        if (link == null || !link.startsWith("magnet:?")) {
            return;
        }
        Task task = tasks.computeIfAbsent(dir, k -> new Task(link));
        schedule(dir, task);
    }

    @Implementation
    protected static synchronized void nativeZanting(String link) {
        Task task = tasks.get(link);
        if (task != null && task.ticking != null) {
            task.ticking.cancel(false);
            task.ticking = null;
        }
    }

    @Implementation
    protected static synchronized void nativeHuifu(String link) {
        Task task = tasks.get(link);
        if (task != null) {
            schedule(link, task);
        }
    }

    @Implementation
    protected static synchronized void nativeShanchu(String link, boolean deleteData) {
        nativeZanting(link);
        tasks.remove(link);
    }

    private static void schedule(String url, Task task) {
        if (task.ticking == null) {
            task.ticking = engine.scheduleWithFixedDelay(() -> tick(url, task), TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
        }
    }

    private static void tick(String url, Task task) {
        synchronized (ShadowMagnetDownload.class) {
            if (tasks.get(url) != task || task.ticking == null) {
                return;
            }
            task.percent += STEP;
            if (task.percent >= 100) {
                task.ticking.cancel(false);
                task.ticking = null;
            }
        }
        if (task.percent >= 100) {
            report(url, 9999, "下载完成");
        } else {
            long done = task.totalBytes * task.percent / 100;
            long speed = task.totalBytes * STEP / 100 * 1000 / TICK_MS;
            report(url, 2, task.percent + "-" + speed + "-" + done);
        }
    }

    private static void report(String url, int code, String msg) {
        try {
            Method m = MagnetDownload.class.getDeclaredMethod("nativeCallback", String.class, int.class, String.class);
            m.setAccessible(true);
            m.invoke(null, url, code, msg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
