/*
 * Provides two shared background executors. Tasks sent to runDatabaseThread run one at a time, in
 * submission order, on a single thread. Tasks sent to runHttpThread share a pool of six threads
 * and may run in parallel.
 */
package com.bt.xbqcore.btbase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程池辅助类
 *
 */
public class BTAppExecutors {
    // 磁盘IO线程池
    private static final Executor diskIO = Executors.newSingleThreadExecutor();
    //网络IO线程池
    private static final Executor networkIO = Executors.newFixedThreadPool(6);


    /**
     * 执行异步网络
     * @param runnable
     */
    public static void runHttpThread(Runnable runnable) {
        networkIO.execute(runnable);
    }

    /**
     * 执行异步数据库
     * @param runnable
     */
    public static void runDatabaseThread(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
