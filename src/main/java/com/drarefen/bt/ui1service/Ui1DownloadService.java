/*
 * Started service that configures the magnet download engine once in onCreate and turns every
 * engine callback into a DownloadBeanEvent on the default EventBus.
 */
package com.drarefen.bt.ui1service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.app.magnet.MagnetDownload;
import com.drarefen.bt.ui1event.DownloadBeanEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载服务：由首页启动，设置磁力下载引擎并开启它的下载服务。引擎的每次回调都作为
 * DownloadBeanEvent 发到 EventBus，由 Ui1DowningFragment 交给 updateDownloadInfoToDB。
 */
public class Ui1DownloadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        MagnetDownload.setContext(this);
        // 下载记录里显示的路径就是这个目录。
        MagnetDownload.setDownloadDir("/sdcard/btdownload");
        // The callback is registered before the engine's service starts, so its earliest reports
        // already have somewhere to go.
        MagnetDownload.setDownloadCallback((url, code, msg) -> EventBus.getDefault().post(new DownloadBeanEvent(url, code, msg)));
        MagnetDownload.startDownloadService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 引擎在 onCreate 里已设置好，重复启动不再重设；被系统回收后自动重启。
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }
}
