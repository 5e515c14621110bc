/*
 * Lazily creates the single CatalogMovieInter used by the whole app and hands it out as a
 * MovieInter.
 */
package com.drarefen.bt;

import com.haobo.btmovieiter.CatalogMovieInter;
import com.haobo.btmovieiter.MovieInter;

/**
 * 影视库入口：全应用共用一个 MovieInter。
 */
public class BTInterFactory {

    /**
     * volatile makes sure other threads see a fully constructed instance once the reference is
     * published.
     */
    private static volatile MovieInter btSingleInter;

    /**
     * 双重检查加锁，多个线程同时调用也只创建一个实例。
     */
    public static MovieInter getBtSingleInter() {
        // The unlocked check skips the lock on every call after the first creation. The second
        // check inside stops two waiting threads from each creating an instance.
        if (btSingleInter == null) {
            synchronized (BTInterFactory.class) {
                if (btSingleInter == null) {
                    btSingleInter = new CatalogMovieInter();
                }
            }
        }
        return btSingleInter;
    }

    /**
     * 确保影视库已加载。库随应用一起发布，没有库服务器可下载，所以加载即创建共享实例。
     */
    public static void downloadLibIfNeed() {
        getBtSingleInter();
    }
}
