/*
 * Fetches movie lists from the network for the main screen: one method searches by keyword and
 * page, the other loads recommendations. Each sets the progress flag, runs its request on the HTTP
 * thread, clears the flag and posts the result to its own LiveData.
 */
package com.drarefen.bt.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseViewModel;
import com.haobo.btmovieiter.Movie;
import com.drarefen.bt.BTInterFactory;

import java.util.List;

/**
 * 主界面的viewmodel
 */

public class Ui1MainViewModel extends BTBaseViewModel {

    public final MutableLiveData<List<Movie>> findBTlistLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Movie>> searchBTlistLiveData = new MutableLiveData<>();


    //进行网络请求发现影视，查找影视信息
    public void searchBTForWeb(String key, int page, boolean isRef) {
        // Search results go to searchBTlistLiveData and recommendations to findBTlistLiveData,
        // so the two lists never overwrite each other.
        progressDialogLiveData.postValue(true);
        BTAppExecutors.runHttpThread(() -> {
            // key and page are passed to the service unchanged. The returned list replaces the
            // previous search results.
            List<Movie> movieList = BTInterFactory.getBtSingleInter().searchMovie(key,page);
            progressDialogLiveData.postValue(false);
            searchBTlistLiveData.postValue(movieList);
        });
    }

    //进行网络请求推荐影视
    public void getRecommendDataForWeb(boolean isRef) {
        progressDialogLiveData.postValue(true);
        BTAppExecutors.runHttpThread(() -> {
            List<Movie> movieList =BTInterFactory.getBtSingleInter().getFindMovie();
            progressDialogLiveData.postValue(false);
            findBTlistLiveData.postValue(movieList);
        });

    }


}
