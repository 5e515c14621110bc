/*
 * Java face of the native library loaded as magnet: each public static method passes its arguments
 * straight to a matching private native method and returns that method's result. downloadMagnet
 * and resume also start Ui1TimeoutService through BTServiceUtils, with the link stored under the
 * key url. Reports flow back the other way: native code calls the private nativeCallback, which
 * hands the url, error code and message to the single DownloadCallback kept in a shared static
 * field.
 */
package com.app.magnet;

import android.content.Context;
import android.os.Bundle;

import com.bt.xbqcore.utils.BTServiceUtils;
import com.bt.xbqcore.utils.ViLogUtils;
import com.drarefen.bt.ui1service.Ui1TimeoutService;

/**
 * MagnetDownload static class
 */
public class MagnetDownload {
    /**
     * load magnet lib
     */
    static {
        // Runs once, when the class is first initialized, so the library is in place before any
        // native method here can be called; if the library cannot be loaded, the class fails to
        // initialize and later uses of it throw.
        System.loadLibrary("magnet");
    }

    private static native void nativeShezhiCtx(Context ctx);

    /**
     * 设置Context
     */
    public static void setContext(Context ctx) {
        nativeShezhiCtx(ctx);
    }

    private static native void nativeShezhiXiazaiMulu(String dir);

    /**
     * 设置下载目录
     */
    public static void setDownloadDir(String dir) {
        nativeShezhiXiazaiMulu(dir);
    }

    private static native void nativeShezhiPeizhi(String config);

    /**
     * 设置配置信息
     */
    public static void setConfig(String config) {
        nativeShezhiPeizhi(config);
    }

    private static native void nativeKaishiXiazaiFuwu();

    /**
     * 开始下载服务
     */
    public static void startDownloadService() {
        nativeKaishiXiazaiFuwu();
    }

    private static native boolean nativeLianjieShifouZhichi(String link);

    /**
     * 连接是否支持
     */
    public static boolean isLinkSupported(String link) {
        return nativeLianjieShifouZhichi(link);
    }

    private static native void nativeXiazaiCili(String dir, String link);

    /**
     * 下载磁力
     */
    public static void downloadMagnet(String dir, String link) {
        // The timeout service is started and the dir is logged before the native call; resume does
        // the reverse, calling native code first and starting the service afterwards.
        Bundle bundle = new Bundle();
        bundle.putString("url", link);
        BTServiceUtils.startService(Ui1TimeoutService.class, bundle);
        ViLogUtils.d("download id:" + dir);
        nativeXiazaiCili(dir, link);
    }

    /**
     * 磁力下载回调
     */
    private static volatile DownloadCallback downloadCallback;

    /**
     * 设置下载回调
     */
    public static void setDownloadCallback(DownloadCallback callback) {
        // Only one callback is held, so a new call replaces the previous one and passing null
        // stops delivery. The field is volatile so that a callback set on one thread is seen by
        // the thread that runs nativeCallback.
        downloadCallback = callback;
    }

    private static native String nativeMingzi(String link);

    /**
     * 获取文件名称
     */
    public static String getFileName(String link) {
        return nativeMingzi(link);
    }

    private static native long nativeWenjianDaxiao(String link);

    /**
     * 获取文件大小
     */
    public static long getFileSize(String link) {
        return nativeWenjianDaxiao(link);
    }

    private static native void nativeZanting(String link);

    /**
     * 暂停下载
     */
    public static void pause(String link) {
        nativeZanting(link);
    }

    private static native void nativeZantingSuoyou();

    /**
     * 暂停所有下载
     */
    public static void pauseAll() {
        nativeZantingSuoyou();
    }

    private static native void nativeHuifu(String link);

    /**
     * 恢复下载
     */
    public static void resume(String link) {
        // Native resume runs first, then the same timeout service start used by downloadMagnet;
        // resumeAll does not start the service.
        nativeHuifu(link);
        Bundle bundle = new Bundle();
        bundle.putString("url", link);
        BTServiceUtils.startService(Ui1TimeoutService.class, bundle);

    }

    private static native void nativeHuifuSuoyou();

    /**
     * 恢复所有下载
     */
    public static void resumeAll() {
        nativeHuifuSuoyou();
    }

    private static native void nativeShanchu(String link, boolean deleteData);

    /**
     * 删除下载
     */
    public static void delete(String link, boolean deleteData) {
        nativeShanchu(link, deleteData);
    }

    /**
     * Receiver for reports from native code, each naming a url with an error code and message.
     */
    public interface DownloadCallback {
        void callback(String url, int errorCode, String errorMsg);
    }

    /**
     * JNI框架回调方法
     */
    private static void nativeCallback(String url, int errorCode, String errorMsg) {
        // No Java code in this class calls this method, so it is reached from native code; reports
        // that arrive while no callback is registered are dropped.
        if (downloadCallback != null) {
            downloadCallback.callback(url, errorCode, errorMsg);
        }
    }
}
