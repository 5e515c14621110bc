/*
 * Reads and writes download records in the t_bt_info table for BTDownloadInfoDao. The constructor
 * builds three statement adapters on the shared RoomDatabase: insert-or-replace, delete by id, and
 * update-or-replace by id. Each binds a BTDownloadInfo's fields to numbered parameters in column
 * order. The write methods run one adapter inside a transaction. The read methods run a select,
 * look up column indexes by name and build one entity per row, closing the cursor and releasing
 * the pooled query in finally.
 */
package com.drarefen.bt.ui1database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarefen.bt.ui1database.entity.BTDownloadInfo;

import java.util.ArrayList;
import java.util.List;

public final class BTDownloadInfoDao_Impl implements BTDownloadInfoDao {
  /**
   * Shared by every adapter and query here; each write method opens and ends its transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by addDownloadInfoToDB; its statement binds ten parameters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBTDownloadInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBTDownloadInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBTDownloadInfo;

  public BTDownloadInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBTDownloadInfo = new EntityInsertionAdapter<BTDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity that has never been saved does not
        // claim key 0. OR REPLACE overwrites any existing row whose key conflicts.
        return "INSERT OR REPLACE INTO `t_bt_info`(`id`,`name`,`type`,`path`,`url`,`percentage`,`speed`,`totalSize`,`downloadSize`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BTDownloadInfo value) {
        // Parameter positions 1 to 10 must follow the column list in createQuery. Each nullable
        // string is bound with bindNull rather than passing null to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        // The percentage is written as a double and read back with getFloat, so it comes back at
        // float precision.
        stmt.bindDouble(6, value.getPercentage());
        if (value.getSpeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpeed());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalSize());
        }
        if (value.getDownloadSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloadSize());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
      }
    };
    this.__deletionAdapterOfBTDownloadInfo = new EntityDeletionOrUpdateAdapter<BTDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the entity passed in do not affect which row
        // is removed.
        return "DELETE FROM `t_bt_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BTDownloadInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBTDownloadInfo = new EntityDeletionOrUpdateAdapter<BTDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten, and the WHERE id is bound from the same getId,
        // so the key stays unchanged. OR REPLACE replaces any row that conflicts with the new
        // values.
        return "UPDATE OR REPLACE `t_bt_info` SET `id` = ?,`name` = ?,`type` = ?,`path` = ?,`url` = ?,`percentage` = ?,`speed` = ?,`totalSize` = ?,`downloadSize` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BTDownloadInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindDouble(6, value.getPercentage());
        if (value.getSpeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpeed());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalSize());
        }
        if (value.getDownloadSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloadSize());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        // The eleventh parameter fills the WHERE clause; it repeats parameter 1, so the row is
        // found by its current id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long addDownloadInfoToDB(BTDownloadInfo bean) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBTDownloadInfo.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownloadInfoToDB(BTDownloadInfo bean) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBTDownloadInfo.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void modifyDownloadInfoToDB(BTDownloadInfo bean) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBTDownloadInfo.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BTDownloadInfo> getAllToDB() {
    // There is no ORDER BY, so callers should not rely on the order of the rows.
    final String _sql = "select * from t_bt_info;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so a
      // schema without any of these ten fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPercentage = _cursor.getColumnIndexOrThrow("percentage");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfDownloadSize = _cursor.getColumnIndexOrThrow("downloadSize");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      // Sized to the row count so the list does not grow while rows are added.
      final List<BTDownloadInfo> _result = new ArrayList<BTDownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BTDownloadInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final float _tmpPercentage;
        _tmpPercentage = _cursor.getFloat(_cursorIndexOfPercentage);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        final String _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        // The constructor takes speed before percentage, unlike the column order, so these
        // arguments must track BTDownloadInfo's constructor signature.
        _item = new BTDownloadInfo(_tmpId,_tmpName,_tmpType,_tmpPath,_tmpUrl,_tmpSpeed,_tmpPercentage,_tmpTotalSize,_tmpDownloadSize,_tmpImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BTDownloadInfo getByNameToDB(String name) {
    // Returns only one record even if several rows share the name.
    final String _sql = "select * from t_bt_info where name = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and "name = NULL" is never true in SQL, so the method then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPercentage = _cursor.getColumnIndexOrThrow("percentage");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfDownloadSize = _cursor.getColumnIndexOrThrow("downloadSize");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final BTDownloadInfo _result;
      // Only the first matching row is read; with no match the result is null rather than an empty
      // object.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final float _tmpPercentage;
        _tmpPercentage = _cursor.getFloat(_cursorIndexOfPercentage);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        final String _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result = new BTDownloadInfo(_tmpId,_tmpName,_tmpType,_tmpPath,_tmpUrl,_tmpSpeed,_tmpPercentage,_tmpTotalSize,_tmpDownloadSize,_tmpImageUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when a column lookup throws, so the cursor is closed and the pooled statement is
      // released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BTDownloadInfo> findByUrl(String url) {
    // Unlike getByNameToDB, returns every matching row, and an empty list rather than null when
    // none match.
    final String _sql = "select * from t_bt_info where url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the name lookup, a null url matches no rows, because "url = NULL" is never true.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPercentage = _cursor.getColumnIndexOrThrow("percentage");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfDownloadSize = _cursor.getColumnIndexOrThrow("downloadSize");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      // Each row becomes a new entity, so rows with the same url come back as separate records,
      // each with its own id.
      final List<BTDownloadInfo> _result = new ArrayList<BTDownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BTDownloadInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final float _tmpPercentage;
        _tmpPercentage = _cursor.getFloat(_cursorIndexOfPercentage);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        final String _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item = new BTDownloadInfo(_tmpId,_tmpName,_tmpType,_tmpPath,_tmpUrl,_tmpSpeed,_tmpPercentage,_tmpTotalSize,_tmpDownloadSize,_tmpImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
