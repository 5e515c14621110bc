/*
 * Declares the Room queries on t_bt_info that DataRepository forwards to. Insert uses REPLACE, so
 * a row with the same primary key is overwritten, and it returns the row id. There are also
 * update, delete, a full scan, and lookups by name and by url.
 */
package com.drarefen.bt.ui1database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.drarefen.bt.ui1database.entity.BTDownloadInfo;

import java.util.List;

/**
 * Room generates the implementation. The single-row name lookup returns null when nothing matches.
 */
@Dao
public interface BTDownloadInfoDao {
    /**
     * 查找所有下载信息
     *
     * @return
     */
    @Query("select * from t_bt_info;")
    List<BTDownloadInfo> getAllToDB();

    /**
     * 添加下载信息
     *
     * @param downloadInfo
     * @return
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addDownloadInfoToDB(BTDownloadInfo downloadInfo);

    /**
     * 修改下载信息
     *
     * @param downloadInfo
     */
    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void modifyDownloadInfoToDB(BTDownloadInfo downloadInfo);

    /**
     * 删除下载信息
     *
     * @param downloadInfo
     */
    @Transaction
    @Delete
    void deleteDownloadInfoToDB(BTDownloadInfo downloadInfo);

    /**
     * 查看下载信息
     *
     * @param name
     * @return
     */
    @Query("select * from t_bt_info where name = :name;")
    BTDownloadInfo getByNameToDB(String name);

    /**
     * A url may match several rows, so this returns a list, which is empty when none match.
     */
    @Query("select * from t_bt_info where url=:url")
    List<BTDownloadInfo> findByUrl(String url);

}
