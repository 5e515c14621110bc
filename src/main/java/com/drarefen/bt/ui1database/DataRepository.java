package com.drarefen.bt.ui1database;

import com.drarefen.bt.ui1database.entity.BTDownloadInfo;

import java.util.List;

/**
 * Forwards each call to the DAO of the database it was last given.
 */
public class DataRepository {
    private volatile AppDatabase appDatabase;

    private DataRepository(final AppDatabase database) {
        appDatabase = database;
    }

    //单例模式
    private static volatile DataRepository INSTANCE;

    /**
     * One repository is shared. It works on the database of the latest call, so after
     * AppDatabase.resetName it uses the new instance.
     */
    public static DataRepository getInstance(final AppDatabase database) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(database);
                }
            }
        }
        INSTANCE.appDatabase = database;
        return INSTANCE;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
    //添加
    public long addDownloadInfoToDB(BTDownloadInfo bean) {
        return appDatabase.appInfoDao().addDownloadInfoToDB(bean);
    }

    //删除
    public void deleteDownloadInfoToDB(BTDownloadInfo bean) {
        appDatabase.appInfoDao().deleteDownloadInfoToDB(bean);
    }

    //修改
    public void modifyDownloadInfoToDB(BTDownloadInfo bean) {
        appDatabase.appInfoDao().modifyDownloadInfoToDB(bean);
    }
    //查询所有
    public List<BTDownloadInfo> getAllDownloadInfosToDB() {
        return appDatabase.appInfoDao().getAllToDB();
    }

    /**
     * Matches the name column. Returns null when no row matches; with several matches only the
     * first row read is returned.
     */
    public BTDownloadInfo findDownloadInfoByNameToDB(String name) {
        return appDatabase.appInfoDao().getByNameToDB(name);
    }

}
