/*
 * Keeps one shared Room database for download records. The first getSingInstance call builds it,
 * with double-checked locking on the class lock. resetName takes the same lock, closes the current
 * instance, opens a database under another file name, and points the shared DataRepository at it.
 */
package com.drarefen.bt.ui1database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.drarefen.bt.BTApp;
import com.drarefen.bt.ui1database.dao.BTDownloadInfoDao;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;

@Database(entities = {BTDownloadInfo.class}, version = 4, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract BTDownloadInfoDao appInfoDao();

    // The field is volatile so that a thread passing the unlocked null check sees a fully built
    // database.
    private static volatile AppDatabase INSTANCE;
    public static AppDatabase getSingInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "btdownload.db")
                            .fallbackToDestructiveMigration().build();//数据库更新的时候数据就全部清除掉了
                }
            }
        }
        return INSTANCE;
    }

    // Because it locks the same class, a concurrent getSingInstance cannot build a second instance
    // mid-swap.
    public void resetName(BTApp basicApp, String name){
        synchronized (AppDatabase.class) {
            if (INSTANCE != null) {
                // The old instance is closed first, so anyone still holding it finds it closed; the
                // shared repository is pointed at the new one below.
                INSTANCE.close();
                INSTANCE=null;
            }
            // The file name is the given name plus ".db", so "user1" opens "user1.db". Later
            // getSingInstance calls return this instance.
            INSTANCE = Room.databaseBuilder(basicApp.getApplicationContext(), AppDatabase.class, name+".db")
                    .fallbackToDestructiveMigration().build();
            DataRepository.getInstance(INSTANCE);
        }
    }
}
