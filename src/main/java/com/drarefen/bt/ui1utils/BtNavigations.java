/*
 * Holds the route paths for this module's screens and the static helpers that open them through
 * ARouter. Each helper builds one path, adds any extra and FLAG_ACTIVITY_SINGLE_TOP, then
 * navigates. ARouter finds the target screen by the path string, so changing a constant changes
 * which screen opens.
 */
package com.drarefen.bt.ui1utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haobo.btmovieiter.Movie;

//本模块路由表
public class BtNavigations {

    public static final String BT_ACT_MAIN = "/bt/act/main";
    public static final String BT_ACT_MOVIE_DETAILS = "/bt/act/movie_details";
    public static final String BT_ACT_RESULT = "/bt/act/bt_result";
    public static final String BT_ACT_DOWNLOAD = "/bt/act/download";
    public static final String BT_ACT_DOWNLOAD_HISTORY = "/bt/act/download_history";
    public static final String BT_ACT_PROTOCOL="/bt/act/protocol";

    public static void goBtActMain(){
        // With FLAG_ACTIVITY_SINGLE_TOP, a target already on top of the task is reused instead of
        // stacked again.
        ARouter.getInstance().build(BT_ACT_MAIN).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }
    public static void goBtActMovieDetails(Movie movie){
        // The receiving screen must read the object under the key "movie", matching the string
        // here.
        ARouter.getInstance().build(BT_ACT_MOVIE_DETAILS)
                .withObject("movie", movie)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    public static void goBtActSearchResult(String keyword){
        // The search text travels under the key "key".
        ARouter.getInstance().build(BT_ACT_RESULT)
                .withString("key", keyword)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    public static void goBtActDownload(){
        ARouter.getInstance().build(BT_ACT_DOWNLOAD).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }
    public static void goBtActDownloadHistory(){
        ARouter.getInstance().build(BT_ACT_DOWNLOAD_HISTORY).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }
    public static void goBtActProtocol(){
        ARouter.getInstance().build(BT_ACT_PROTOCOL).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }
}
