/*
 * Holds the download state behind both download screens and works with the magnet engine, the
 * repository and a movie-detail service. Each database method runs on the database thread and
 * reports by posting to LiveData. downloadInfosLiveData carries whichever list was posted last:
 * the unfinished records (below 100 percent) or the finished ones (exactly 100). The delete and
 * update methods change these in-memory lists in place, so the matching find method must load them
 * first. An update of type 9999 marks a task complete at 100 percent and drops it from the
 * downloading list.
 */
package com.drarefen.bt.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.app.magnet.MagnetDownload;
import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseViewModel;
import com.bt.xbqcore.utils.BTListUtils;
import com.bt.xbqcore.utils.ViLogUtils;
import com.haobo.btmovieiter.MovieDetail;
import com.drarefen.bt.BTApp;
import com.drarefen.bt.BTInterFactory;
import com.drarefen.bt.ui1database.DataRepository;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载viewmodel
 */

public class Ui1DownloadViewModel extends BTBaseViewModel {

    public final MutableLiveData<List<BTDownloadInfo>> downloadInfosLiveData = new MutableLiveData<>();
    public final MutableLiveData<MovieDetail> findBTDetailsLiveData = new MutableLiveData<>();
    /**
     * false means a new record was created; true means a record with that name already existed.
     */
    public final MutableLiveData<Boolean> addDownloadLiveData = new MutableLiveData<>();
    /**
     * Replaced as a whole by findDownloadingListToDB and startDBAllDownload. Updates look up tasks
     * only in this list.
     */
    private List<BTDownloadInfo> downloadingLists = new ArrayList<>();
    /**
     * Null until findDownloadedListToDb, or an update made while the downloading list is empty,
     * assigns it.
     */
    private List<BTDownloadInfo> downloadsuccessList;
    public final DataRepository dataRepository;//数据仓库


    //--------数据库操作
    //开始下载加入数据库
    public void startDownloadInfoToDB(String name, String url, String  imageUrl, boolean cuichi) {
        BTAppExecutors.runDatabaseThread(() -> {
            // The engine is started before the name lookup, so it gets the URL even when the
            // record already exists. The URL is passed as both arguments.
            MagnetDownload.downloadMagnet(url,url);
            BTDownloadInfo bean = dataRepository.findDownloadInfoByNameToDB(name);
            if (bean == null) {
                bean = new BTDownloadInfo();
                bean.setName(name);
                bean.setUrl(url);
                bean.setImageUrl(imageUrl);
                addDownloadLiveData.postValue(false);
                downloadingLists.add(bean);
                dataRepository.addDownloadInfoToDB(bean);
            }else {
                addDownloadLiveData.postValue(true);
            }
        });
    }

    //删除下载的数据库
    public void deleteDownloadInfoToDB(BTDownloadInfo info,boolean isFile,boolean isData) {
        BTAppExecutors.runDatabaseThread(() -> {
            ViLogUtils.e("info.getUrl():" + info.getUrl());
            // The task is removed from the engine and then from the in-memory list. The new list
            // is posted before the repository row is deleted.
            MagnetDownload.delete(info.getUrl(), isFile);
            downloadingLists.remove(info);
            downloadInfosLiveData.postValue(downloadingLists);
            dataRepository.deleteDownloadInfoToDB(info);
        });
    }
    //删除下载的数据库
    public void deleteDownloadSuccessToDB(BTDownloadInfo info) {
        BTAppExecutors.runDatabaseThread(() -> {
            // Needs downloadsuccessList loaded first. findDownloadedListToDb does this when the
            // history fragment lays out.
            downloadsuccessList.remove(info);
            downloadInfosLiveData.postValue(downloadsuccessList);
            dataRepository.deleteDownloadInfoToDB(info);
        });
    }


    //更新下载的数据库
    public void updateDownloadInfoToDB(String name, int type,String message,String imageUrl) {
        BTAppExecutors.runDatabaseThread(() -> {
            // When no unfinished tasks are held in memory, the finished list is reloaded from the
            // repository.
            if (downloadingLists == null || downloadingLists.size() == 0) {
                List<BTDownloadInfo> btDownloadInfoList = dataRepository.getAllDownloadInfosToDB();
                downloadsuccessList = BTListUtils.of(btDownloadInfoList).where(bean -> bean.getPercentage() == 100).toList();
            }
            // Tasks are matched by URL, so name must be a task URL. A URL no longer in the list
            // (deleted or finished) is ignored.
            BTDownloadInfo bean = BTListUtils.of(downloadingLists).where(it -> it.getUrl().equals(name)).first();
            if (bean == null) return;
            switch (type){
                case -1://	失败
                    MagnetDownload.pause(name);
                    bean.setType(-1);
                    dataRepository.modifyDownloadInfoToDB(bean);
                    downloadInfosLiveData.postValue(downloadingLists);
                    break;
                case 0:
                    break;
                case 1://	正在校验文件
                    bean.setType(1);//校验正在检查文件
                    // The message is parsed as a float and truncated, so "37.8" gives a check
                    // percentage of 37.
                    bean.setCheckPercentage(Float.valueOf(message).intValue());
                    dataRepository.modifyDownloadInfoToDB(bean);
                    downloadInfosLiveData.postValue(downloadingLists);
                    break;
                case 2://	正在下载
                    // The message holds percentage, speed and size separated by '-'. For
                    // "45.5-1.2MB/s-300MB" this gives 45.5, "1.2MB/s" and "300MB". A percentage of
                    // exactly 0 returns without saving, so the stored progress is not reset to
                    // zero.
                    String[] strarr = message.split("-");
                    float percentage = Float.parseFloat(strarr[0]);//下载百分比
                    String speed = strarr[1].trim();//下载速度
                    String downloadSize = strarr[2].trim();//已下载大小
                    if (percentage == 0) return ;
                    bean.setDownloadSize(downloadSize);
                    bean.setPercentage(percentage);
                    bean.setSpeed(speed);
                    bean.setType(2);
                    dataRepository.modifyDownloadInfoToDB(bean);
                    downloadInfosLiveData.postValue(downloadingLists);
                    break;
                case 4://	暂停
                    bean.setType(4);
                    bean.setSpeed("0");
                    MagnetDownload.pause(name);
                    dataRepository.modifyDownloadInfoToDB(bean);
                    downloadInfosLiveData.postValue(downloadingLists);
                    break;
                case 5://	继续
                    MagnetDownload.resume(name);
                    bean.setType(5);
                    downloadInfosLiveData.postValue(downloadingLists);
                    break;
                case 6://	重试
                    MagnetDownload.resume(name);
                    bean.setType(0);
                    dataRepository.modifyDownloadInfoToDB(bean);
                    downloadInfosLiveData.postValue(downloadingLists);
                    break;
                    case 9999:
                        // Setting 100 makes findDownloadedListToDb count the record as finished.
                        // The engine task is removed with false, which leaves the downloaded data
                        // in place.
                        bean.setPercentage(100);
                        MagnetDownload.delete(name,false);
                        //标记下载完成，更新数据库并移出正在下载列表
                        dataRepository.modifyDownloadInfoToDB(bean);
                        downloadingLists.remove(bean);
                        downloadInfosLiveData.postValue(downloadingLists);

                    break;
            }
        });
    }

    //启动下载全部的数据库
    public void startDBAllDownload(String  imageUrl, boolean cuichi) {
        BTAppExecutors.runDatabaseThread(() -> {
            List<BTDownloadInfo> btDownloadInfoList = dataRepository.getAllDownloadInfosToDB();
            // Replaces the in-memory list with every unfinished record and starts each one in the
            // engine, with its URL as both arguments.
            downloadingLists = BTListUtils.of(btDownloadInfoList).where(bean -> bean.getPercentage() < 100).toList();
            for (int i = 0; i < downloadingLists.size(); i++) {
                BTDownloadInfo info = downloadingLists.get(i);
               MagnetDownload.downloadMagnet(info.getUrl(),info.getUrl());
            }
        });
    }

    //查找数据库中未下载完成的所有任务
    public void findDownloadingListToDB(boolean cuichi) {
        BTAppExecutors.runDatabaseThread(() -> {
            List<BTDownloadInfo> btDownloadInfoList = dataRepository.getAllDownloadInfosToDB();
            downloadingLists = BTListUtils.of(btDownloadInfoList).where(bean -> bean.getPercentage() < 100).toList();
            for (BTDownloadInfo info : downloadingLists) {
                // Speed and type are set only on the in-memory objects, not written to the
                // repository here, so each unfinished task shows as paused after loading.
                info.setSpeed("0");
                info.setType(4);

            }
            downloadInfosLiveData.postValue(downloadingLists);
        });
    }
   //查找数据库中已下载完成的所有任务
    public void findDownloadedListToDb(String  imageUrl) {
        BTAppExecutors.runDatabaseThread(() -> {
            List<BTDownloadInfo> btDownloadInfoList = dataRepository.getAllDownloadInfosToDB();
            // This is the list that deleteDownloadSuccessToDB later removes from.
            downloadsuccessList = BTListUtils.of(btDownloadInfoList).where(bean -> bean.getPercentage() == 100).toList();
            downloadInfosLiveData.postValue(downloadsuccessList);
        });
    }
    //----------------网络请求------------------
    //得到磁力信息对应的详情

    public void getBTDetailsToUrl(String url, boolean isAll) {
        // The progress flag is set before the request and cleared once the service returns, and
        // the detail is posted after that.
        progressDialogLiveData.postValue(true);
        BTAppExecutors.runHttpThread(() -> {
            MovieDetail datas = BTInterFactory.getBtSingleInter().getMovieDetail(url);
            progressDialogLiveData.postValue(false);
            findBTDetailsLiveData.postValue(datas);
        });
    }


    public Ui1DownloadViewModel() {
        dataRepository = BTApp.getSingApp().getAppDataRepository("");//数据化仓库初始化
    }
}
