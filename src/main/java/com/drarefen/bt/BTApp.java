/*
 * Application subclass that stores itself in a static field during onCreate and sets up ARouter
 * and BTPublicUtils right away. The remaining utility and SDK setup waits for an explicit initSDK
 * call. getSingApp returns null until onCreate has run.
 */
package com.drarefen.bt;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bt.xbqcore.utils.BTPublicUtils;
import com.bt.xbqcore.utils.XBQUtilIni;
import com.drarefen.bt.ui1database.AppDatabase;
import com.drarefen.bt.ui1database.DataRepository;

/**
 * 应用入口：保存单例、初始化路由；SDK 链由启动页在登录前调用 initSDK 完成。
 */
public class BTApp extends Application {

    private static BTApp singApp;

    public static BTApp getSingApp() {
        return singApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singApp = this;
        // ARouter has to be initialized before any route is looked up, so this runs first in
        // onCreate.
        ARouter.init(this);
        // 首次启动的协议弹框在 initSDK 之前就要用应用名拼链接，所以这里先初始化。
        BTPublicUtils.init(this);
    }

    /**
     * 初始化工具类与统计 SDK（首次同意协议后与再次启动时，都在登录前调用）。
     */
    public void initSDK() {
        XBQUtilIni.init(this, true);
    }

    /**
     * 数据仓库：使用当前的数据库（见 DataRepository.getInstance）。
     */
    public DataRepository getAppDataRepository(String name) {
        // The repository is built on the shared AppDatabase instance of this application.
        return DataRepository.getInstance(AppDatabase.getSingInstance(this));
    }
}
