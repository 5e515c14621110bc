/*
 * Marks download records that are still in type 0 as failed one minute after a URL is handed to
 * this service. Each start with a non-empty "url" extra posts a TimeoutRunner on the main-thread
 * Handler. When the delay ends, the runner moves to the database thread, loads the records for
 * that URL, sets each type 0 record to -1, saves it and posts a DownloadBeanEvent.
 */
package com.drarefen.bt.ui1service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.bt.xbqcore.btbase.BTAppExecutors;
import com.drarefen.bt.ui1database.AppDatabase;
import com.drarefen.bt.ui1database.dao.BTDownloadInfoDao;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;
import com.drarefen.bt.ui1event.DownloadBeanEvent;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Ui1TimeoutService extends Service {
    Handler handler;
    @Override
    public void onCreate() {
        super.onCreate();
        // Created here on the main thread, so delayed runners run on the main looper;
        // onStartCommand needs this field set before it posts.
        handler=new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky restart delivers a null intent
        if (intent != null && intent.hasExtra("url")){
            String url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)){
                // Each start schedules its own check, so repeated starts for one URL queue
                // repeated checks. A later check finds no type 0 rows once an earlier one has
                // rewritten them.
                handler.postDelayed(new TimeoutRunner(url,this),DateUtils.MINUTE_IN_MILLIS);
            }
        }
        // Runners wait only in the Handler's in-memory queue, so a sticky restart does not bring
        // back checks queued before the process ended.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class TimeoutRunner implements Runnable {

        private String url;
        /**
         * The queued runner holds the service only weakly; if the context has been collected by
         * run time, the check does nothing.
         */
        private WeakReference<Context> context;

        public TimeoutRunner(String url, Context context) {
            this.url = url;
            this.context = new WeakReference<Context>(context);
        }

        @Override
        public void run() {
            // The lookup and update go to the database executor, keeping the query off the main
            // thread the Handler runs on.
            BTAppExecutors.runDatabaseThread(() -> {
                Context context = this.context.get();
                if (context != null) {
                    BTDownloadInfoDao appinfoDao = AppDatabase.getSingInstance(context).appInfoDao();
                    List<BTDownloadInfo> list = appinfoDao.findByUrl(url);
                    for (BTDownloadInfo btDownloadInfo : list) {
                        int type = btDownloadInfo.getType();
                        // Only rows still at 0 change; rows with any other type are left alone.
                        if (type == 0) {
                            btDownloadInfo.setType(-1);
                            appinfoDao.modifyDownloadInfoToDB(btDownloadInfo);
                            // One event is posted per updated row, so two matching rows give two
                            // failure events for the same url.
                            EventBus.getDefault().post(new DownloadBeanEvent(url,-1,"解析失败"));
                        }
                    }
                }
            });
        }
    }
}
