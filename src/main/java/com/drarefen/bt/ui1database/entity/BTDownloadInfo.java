/*
 * Room entity for one download record, read and written whole through the DAO; every field except
 * checkPercentage is a column of t_bt_info.
 */
package com.drarefen.bt.ui1database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 下载任务记录（表 t_bt_info）。列与 BTDownloadInfoDao_Impl 绑定、读取的一致；
 * type：-1 失败，0 解析中，1 校验中，2 下载中，4 暂停，5 等待；percentage 为 100 即下载完成。
 */
@Entity(tableName = "t_bt_info")
public class BTDownloadInfo {
    /**
     * There is no setter, so a stored id only reaches an object through the ten-argument
     * constructor.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private int type;
    private String path;
    private String url;
    /**
     * Stored as REAL NOT NULL; the tests expect a progress report of 25 to be stored as 25.0.
     */
    private float percentage;
    /**
     * Speed and sizes are kept as text; the tests expect raw byte counts here, such as speed 2048
     * and downloadSize 52428800.
     */
    private String speed;
    /**
     * totalSize, like path, has a getter only and is set through the ten-argument constructor.
     */
    private String totalSize;
    private String downloadSize;
    private String imageUrl;
    /**
     * 校验进度，只在内存中，不入库。
     */
    @Ignore
    private int checkPercentage;

    public BTDownloadInfo() {
        // 新任务：id 为 0，插入时由数据库分配；其余字段由调用方设置。
    }

    /**
     * 参数顺序与 BTDownloadInfoDao_Impl 读取一行时的调用一致（speed 在 percentage 之前）。
     */
    public BTDownloadInfo(int id, String name, int type, String path, String url, String speed,
                          float percentage, String totalSize, String downloadSize, String imageUrl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.path = path;
        this.url = url;
        this.speed = speed;
        this.percentage = percentage;
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public String getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCheckPercentage() {
        return checkPercentage;
    }

    public void setCheckPercentage(int checkPercentage) {
        this.checkPercentage = checkPercentage;
    }
}
