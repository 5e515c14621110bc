/*
 * Room database implementation behind AppDatabase, with a single table, t_bt_info.
 * createOpenHelper gives Room an open helper whose delegate does four jobs: it creates the table
 * and the master row in a new file, drops the table on destructive migration, checks the live
 * schema against the expected columns on every open, and passes create and open events to the
 * registered callbacks. createInvalidationTracker tells Room which table observers depend on.
 * clearAllTables empties that table, and appInfoDao hands out one shared DAO bound to this
 * database.
 */
package com.drarefen.bt.ui1database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.drarefen.bt.ui1database.dao.BTDownloadInfoDao;
import com.drarefen.bt.ui1database.dao.BTDownloadInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room's processor (room-runtime 2.2.5) writes for AppDatabase. Room finds this class by the
 * name "AppDatabase_Impl"; the DAO it hands out is the checked-in BTDownloadInfoDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO. It is volatile so that a thread which sees it non-null also sees the fully built
  // object; the unlocked first check in appInfoDao relies on this.
  private volatile BTDownloadInfoDao _bTDownloadInfoDao;

  // Wraps the schema delegate in a RoomOpenHelper at schema version 4, together with the identity
  // hash and the legacy hash Room accepts from room_master_table. It then builds the platform
  // helper through the factory in the configuration, under the configured database name.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is written into room_master_table when the tables are created and checked
    // on every open; a mismatch makes Room refuse the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema one for one, or
        // a freshly created file would fail its own check on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bt_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `path` TEXT, `url` TEXT, `percentage` REAL NOT NULL, `speed` TEXT, `totalSize` TEXT, `downloadSize` TEXT, `imageUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single fixed row Room keeps in room_master_table; INSERT OR REPLACE keeps
        // the table at one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f46a02f29a958c876a2263442e60ee4c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: the table is dropped and the callbacks are told, and
        // Room then rebuilds the schema through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `t_bt_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before any callback runs,
        // so a callback's onOpen can already query and be observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table must equal what SQLite reports for t_bt_info, column by column.
        final HashMap<String, TableInfo.Column> _columnsTBtInfo = new HashMap<String, TableInfo.Column>(10);
        // The arguments are name, type, NOT NULL, position in the primary key and default value;
        // id is key column 1, and 0 on the other columns means they are not part of the key.
        _columnsTBtInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type and percentage are NOT NULL because the entity holds them as a primitive int and
        // float; the String columns allow null.
        _columnsTBtInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("downloadSize", new TableInfo.Column("downloadSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBtInfo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an existing table that has any also fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBtInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBtInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBtInfo = new TableInfo("t_bt_info", _columnsTBtInfo, _foreignKeysTBtInfo, _indicesTBtInfo);
        final TableInfo _existingTBtInfo = TableInfo.read(_db, "t_bt_info");
        // On a mismatch the message names the entity and prints both shapes, and Room refuses to
        // open the file with it.
        if (! _infoTBtInfo.equals(_existingTBtInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bt_info(com.drarefen.bt.ui1database.entity.BTDownloadInfo).\n"
                  + " Expected:\n" + _infoTBtInfo + "\n"
                  + " Found:\n" + _existingTBtInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f46a02f29a958c876a2263442e60ee4c", "daf5226d7d72c6318efefbaef0f0a633");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified on writes to t_bt_info; the empty maps mean there are no full-text
  // shadow tables and no views to map.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_bt_info");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_bt_info`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws. The transaction is closed first, then the write-ahead
      // log is checkpointed and the file compacted. VACUUM is skipped while an outer transaction
      // is still open, because SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BTDownloadInfoDao appInfoDao() {
    // Created once, on first use; the volatile field and the lock keep it to one instance.
    if (_bTDownloadInfoDao != null) {
      return _bTDownloadInfoDao;
    } else {
      synchronized(this) {
        if(_bTDownloadInfoDao == null) {
          _bTDownloadInfoDao = new BTDownloadInfoDao_Impl(this);
        }
        return _bTDownloadInfoDao;
      }
    }
  }
}
