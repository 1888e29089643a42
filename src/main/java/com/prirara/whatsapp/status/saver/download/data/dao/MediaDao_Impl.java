/*
 * Maps the `media` SQLite table to MediaEntity objects through Room, covering insert-or-replace,
 * update and delete by id, and several filtered reads. The write paths each run inside a
 * transaction they open and close themselves, and they delegate binding to three adapters built
 * once in the constructor. Most read paths bind their arguments into a pooled RoomSQLiteQuery,
 * read the cursor column by column into new entities, and close the cursor and release the
 * statement in a finally block. The three later list and lookup queries share one private row-copy
 * helper. Every method blocks the calling thread and all share the one RoomDatabase handed in at
 * construction.
 */
package com.prirara.whatsapp.status.saver.download.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MediaDao against one RoomDatabase; it holds no state besides that handle and the
 * three reusable statement adapters, so one instance can serve every call made on that database.
 */
public final class MediaDao_Impl implements MediaDao {
  /**
   * Shared by every method for transactions and queries; all reads and writes in this class go
   * through this single handle.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement; binding and SQL text live in the anonymous subclass
   * below, and its parameter order must match the column list in createQuery.
   */
  public final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  /**
   * Deletes by primary key only: the entity's other fields are ignored when a row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id; 24 parameters are bound,
   * the last one feeding the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<MediaEntity> __updateAdapterOfMediaEntity;

  /**
   * Builds the three adapters once; each compiles its SQL lazily through Room and reuses the
   * statement across calls, so nothing here touches the database yet.
   */
  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      // Fills the 23 placeholders of the insert in the exact column order of createQuery; index 1
      // is fileName, index 23 is chatId.
      @Override
      public void bind(SupportSQLiteStatement statement, MediaEntity entity) {
        // Nullable strings must go through bindNull, since the statement has no way to take a Java
        // null through bindString.
        if (entity.fileName == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.fileName);
        }
        // Index 2 feeds nullif(?, 0) in the SQL, so an entity whose id is 0 is inserted with a
        // NULL id and SQLite chooses the key when the column is an integer primary key; any other
        // id is written as given.
        statement.bindLong(2, entity.id);
        if (entity.absolutePath == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.absolutePath);
        }
        if (entity.originAbsPath == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.originAbsPath);
        }
        statement.bindLong(5, entity.fileType);
        statement.bindLong(6, entity.duration);
        if (entity.author == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.author);
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.copied ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.downloadSuc ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.mimeType == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.mimeType);
        }
        statement.bindLong(11, entity.createTime);
        statement.bindLong(12, entity.lastModifiedTime);
        statement.bindLong(13, entity.fileHashCode);
        statement.bindLong(14, entity.length);
        final int _tmp_2;
        _tmp_2 = entity.isSent ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.deleted ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        statement.bindLong(17, entity.appType);
        final int _tmp_4;
        _tmp_4 = entity.unread ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        statement.bindLong(19, entity.recallTimeMillis);
        if (entity.avatarPath == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.avatarPath);
        }
        statement.bindLong(21, entity.userId);
        if (entity.senderName == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.senderName);
        }
        statement.bindLong(23, entity.chatId);
      }

      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose id (or other unique key) already exists removes the old
        // row and writes this one. Reordering the column list would silently shift every bound
        // value to the wrong column.
        return "INSERT OR REPLACE INTO `media` (`fileName`,`id`,`absolutePath`,`originAbsPath`,`fileType`,`duration`,`author`,`copied`,`downloadSuc`,`mimeType`,`createTime`,`lastModifiedTime`,`fileHashCode`,`length`,`isSent`,`deleted`,`appType`,`unread`,`recallTimeMillis`,`avatarPath`,`userId`,`senderName`,`chatId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      // Only the id is bound, so two entities that differ in every other field but share an id
      // delete the same row.
      @Override
      public void bind(SupportSQLiteStatement statement, MediaEntity entity) {
        statement.bindLong(1, entity.id);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `media` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      // Binds the same 23 values as the insert, in the same order, then binds the id once more at
      // index 24 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement statement, MediaEntity entity) {
        if (entity.fileName == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.fileName);
        }
        statement.bindLong(2, entity.id);
        if (entity.absolutePath == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.absolutePath);
        }
        if (entity.originAbsPath == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.originAbsPath);
        }
        statement.bindLong(5, entity.fileType);
        statement.bindLong(6, entity.duration);
        if (entity.author == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.author);
        }
        final int _tmp;
        _tmp = entity.copied ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.downloadSuc ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.mimeType == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.mimeType);
        }
        statement.bindLong(11, entity.createTime);
        statement.bindLong(12, entity.lastModifiedTime);
        statement.bindLong(13, entity.fileHashCode);
        statement.bindLong(14, entity.length);
        final int _tmp_2;
        _tmp_2 = entity.isSent ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.deleted ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        statement.bindLong(17, entity.appType);
        final int _tmp_4;
        _tmp_4 = entity.unread ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        statement.bindLong(19, entity.recallTimeMillis);
        if (entity.avatarPath == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.avatarPath);
        }
        statement.bindLong(21, entity.userId);
        if (entity.senderName == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.senderName);
        }
        statement.bindLong(23, entity.chatId);
        // The id at index 24 selects the target row. Because index 2 sets id to the same value,
        // the key of an existing row does not change; an entity whose id matches no row updates
        // nothing.
        statement.bindLong(24, entity.id);
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a unique clash, end this statement with
        // an exception instead of replacing another row.
        return "UPDATE OR ABORT `media` SET `fileName` = ?,`id` = ?,`absolutePath` = ?,`originAbsPath` = ?,`fileType` = ?,`duration` = ?,`author` = ?,`copied` = ?,`downloadSuc` = ?,`mimeType` = ?,`createTime` = ?,`lastModifiedTime` = ?,`fileHashCode` = ?,`length` = ?,`isSent` = ?,`deleted` = ?,`appType` = ?,`unread` = ?,`recallTimeMillis` = ?,`avatarPath` = ?,`userId` = ?,`senderName` = ?,`chatId` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Deletes each given entity by id in one transaction and returns the number of rows removed; ids
   * with no row add 0, and an empty array returns 0.
   */
  @Override
  public int deleteEntities(final MediaEntity... mediaList) {
    // Room check that this blocking call is not being made while a suspending transaction is in
    // progress; it throws instead of running the statement.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per entity and sums the changed-row counts, so three
      // entities of which two exist give 2.
      _total += __deletionAdapterOfMediaEntity.handleMultiple(mediaList);
      // Marking success before endTransaction commits; if handleMultiple throws, this line is
      // skipped and the finally block rolls every delete back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns rows of one app type and file type that are marked deleted, not sent, and whose
   * recallTimeMillis lies in the closed range; an empty list when nothing matches.
   */
  @Override
  public List<MediaEntity> getUnsentDeletedByRecallTime(final long startTime, final long endTime,
      final int appType, final int fileType) {
    // BETWEEN includes both ends: with startTime 1000 and endTime 2000, rows at 1000 and at 2000
    // both match, while startTime greater than endTime matches nothing.
    final String _sql = "SELECT * FROM media WHERE appType = ? AND fileType = ? AND isSent = 0 AND deleted = 1 AND recallTimeMillis BETWEEN ? AND ?";
    // The statement comes from Room's shared pool sized for four arguments; it has to be returned
    // with release, done in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Arguments are bound in the order of the placeholders in the SQL, not the parameter list:
    // appType first, then fileType, then the two time bounds.
    _statement.bindLong(_argIndex, appType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fileType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal; the false flag means the cursor is not copied into a
    // window-limited form.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; a missing column throws
      // IllegalArgumentException here even when the result has no rows.
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
      final int _cursorIndexOfOriginAbsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originAbsPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCopied = CursorUtil.getColumnIndexOrThrow(_cursor, "copied");
      final int _cursorIndexOfDownloadSuc = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSuc");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfFileHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHashCode");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfRecallTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "recallTimeMillis");
      final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      // Presizing to the row count avoids regrowth while the loop appends one entity per row.
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaEntity _item;
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        // fileName is passed to the constructor; every other field is assigned after construction.
        _item = new MediaEntity(_tmpFileName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpAbsolutePath;
        _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
        _item.absolutePath = _tmpAbsolutePath;
        final String _tmpOriginAbsPath;
        _tmpOriginAbsPath = _cursor.getString(_cursorIndexOfOriginAbsPath);
        _item.originAbsPath = _tmpOriginAbsPath;
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _item.fileType = _tmpFileType;
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.duration = _tmpDuration;
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.author = _tmpAuthor;
        final boolean _tmpCopied;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCopied);
        // Any nonzero stored value reads as true, not just 1.
        _tmpCopied = _tmp != 0;
        _item.copied = _tmpCopied;
        final boolean _tmpDownloadSuc;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadSuc);
        _tmpDownloadSuc = _tmp_1 != 0;
        _item.downloadSuc = _tmpDownloadSuc;
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.mimeType = _tmpMimeType;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.createTime = _tmpCreateTime;
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        _item.lastModifiedTime = _tmpLastModifiedTime;
        final int _tmpFileHashCode;
        // fileHashCode is read as an int, so it stays in int range while the other numeric
        // timestamps and ids are read as long.
        _tmpFileHashCode = _cursor.getInt(_cursorIndexOfFileHashCode);
        _item.fileHashCode = _tmpFileHashCode;
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _item.length = _tmpLength;
        final boolean _tmpIsSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_2 != 0;
        _item.isSent = _tmpIsSent;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _item.deleted = _tmpDeleted;
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _item.appType = _tmpAppType;
        final boolean _tmpUnread;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUnread);
        _tmpUnread = _tmp_4 != 0;
        _item.unread = _tmpUnread;
        final long _tmpRecallTimeMillis;
        _tmpRecallTimeMillis = _cursor.getLong(_cursorIndexOfRecallTimeMillis);
        _item.recallTimeMillis = _tmpRecallTimeMillis;
        final String _tmpAvatarPath;
        _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
        _item.avatarPath = _tmpAvatarPath;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.senderName = _tmpSenderName;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _item.chatId = _tmpChatId;
        // Rows are appended in cursor order; the SQL has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen on both normal return and
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id and returns it as an entity, or null when no row has that id.
   */
  @Override
  public MediaEntity getById(final long id) {
    final String _sql = "SELECT * FROM media WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Same query path as the list method: blocking, no cancellation signal, cursor closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
      final int _cursorIndexOfOriginAbsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originAbsPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCopied = CursorUtil.getColumnIndexOrThrow(_cursor, "copied");
      final int _cursorIndexOfDownloadSuc = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSuc");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfFileHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHashCode");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfRecallTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "recallTimeMillis");
      final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final MediaEntity _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null below.
      if(_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result = new MediaEntity(_tmpFileName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpAbsolutePath;
        _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
        _result.absolutePath = _tmpAbsolutePath;
        final String _tmpOriginAbsPath;
        _tmpOriginAbsPath = _cursor.getString(_cursorIndexOfOriginAbsPath);
        _result.originAbsPath = _tmpOriginAbsPath;
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _result.fileType = _tmpFileType;
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.duration = _tmpDuration;
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.author = _tmpAuthor;
        final boolean _tmpCopied;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCopied);
        _tmpCopied = _tmp != 0;
        _result.copied = _tmpCopied;
        final boolean _tmpDownloadSuc;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadSuc);
        _tmpDownloadSuc = _tmp_1 != 0;
        _result.downloadSuc = _tmpDownloadSuc;
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _result.mimeType = _tmpMimeType;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.createTime = _tmpCreateTime;
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        _result.lastModifiedTime = _tmpLastModifiedTime;
        final int _tmpFileHashCode;
        _tmpFileHashCode = _cursor.getInt(_cursorIndexOfFileHashCode);
        _result.fileHashCode = _tmpFileHashCode;
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _result.length = _tmpLength;
        final boolean _tmpIsSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_2 != 0;
        _result.isSent = _tmpIsSent;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _result.deleted = _tmpDeleted;
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _result.appType = _tmpAppType;
        final boolean _tmpUnread;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUnread);
        _tmpUnread = _tmp_4 != 0;
        _result.unread = _tmpUnread;
        final long _tmpRecallTimeMillis;
        _tmpRecallTimeMillis = _cursor.getLong(_cursorIndexOfRecallTimeMillis);
        _result.recallTimeMillis = _tmpRecallTimeMillis;
        final String _tmpAvatarPath;
        _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
        _result.avatarPath = _tmpAvatarPath;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _result.senderName = _tmpSenderName;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _result.chatId = _tmpChatId;
      } else {
        // An absent row is reported as null, not as an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row matching name, file type and app type, or null; the SQL's LIMIT 1 caps
   * the cursor at a single row.
   */
  @Override
  public MediaEntity getByFileName(final String fileName, final int fileType, final int appType) {
    final String _sql = "SELECT * FROM media WHERE fileName = ? AND fileType = ? AND appType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds SQL NULL, and because `fileName = NULL` is never true in SQL, a null
    // argument always yields a null result, even if rows have a NULL fileName.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, fileType);
    _argIndex = 3;
    // Binding order follows the placeholders: name, then fileType, then appType.
    _statement.bindLong(_argIndex, appType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
      final int _cursorIndexOfOriginAbsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originAbsPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCopied = CursorUtil.getColumnIndexOrThrow(_cursor, "copied");
      final int _cursorIndexOfDownloadSuc = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSuc");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfFileHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHashCode");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfRecallTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "recallTimeMillis");
      final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final MediaEntity _result;
      // The cursor holds at most one row because of LIMIT 1; the first row is copied field by
      // field into a new entity.
      if(_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result = new MediaEntity(_tmpFileName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpAbsolutePath;
        _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
        _result.absolutePath = _tmpAbsolutePath;
        final String _tmpOriginAbsPath;
        _tmpOriginAbsPath = _cursor.getString(_cursorIndexOfOriginAbsPath);
        _result.originAbsPath = _tmpOriginAbsPath;
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _result.fileType = _tmpFileType;
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.duration = _tmpDuration;
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.author = _tmpAuthor;
        final boolean _tmpCopied;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCopied);
        _tmpCopied = _tmp != 0;
        _result.copied = _tmpCopied;
        final boolean _tmpDownloadSuc;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadSuc);
        _tmpDownloadSuc = _tmp_1 != 0;
        _result.downloadSuc = _tmpDownloadSuc;
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _result.mimeType = _tmpMimeType;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.createTime = _tmpCreateTime;
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        _result.lastModifiedTime = _tmpLastModifiedTime;
        final int _tmpFileHashCode;
        _tmpFileHashCode = _cursor.getInt(_cursorIndexOfFileHashCode);
        _result.fileHashCode = _tmpFileHashCode;
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _result.length = _tmpLength;
        final boolean _tmpIsSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_2 != 0;
        _result.isSent = _tmpIsSent;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _result.deleted = _tmpDeleted;
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _result.appType = _tmpAppType;
        final boolean _tmpUnread;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUnread);
        _tmpUnread = _tmp_4 != 0;
        _result.unread = _tmpUnread;
        final long _tmpRecallTimeMillis;
        _tmpRecallTimeMillis = _cursor.getLong(_cursorIndexOfRecallTimeMillis);
        _result.recallTimeMillis = _tmpRecallTimeMillis;
        final String _tmpAvatarPath;
        _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
        _result.avatarPath = _tmpAvatarPath;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _result.senderName = _tmpSenderName;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _result.chatId = _tmpChatId;
      } else {
        // No match, including the null-name case, ends here with a null return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as getByFileName but keyed on originAbsPath; returns the first matching row or
   * null.
   */
  @Override
  public MediaEntity getByOriginAbsPath(final String originAbsPath, final int fileType,
      final int appType) {
    final String _sql = "SELECT * FROM media WHERE originAbsPath = ? AND fileType = ? AND appType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As with fileName, a null path binds NULL and the equality in the WHERE clause then never
    // matches, so the method returns null.
    if (originAbsPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originAbsPath);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, fileType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, appType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
      final int _cursorIndexOfOriginAbsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originAbsPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCopied = CursorUtil.getColumnIndexOrThrow(_cursor, "copied");
      final int _cursorIndexOfDownloadSuc = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSuc");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfFileHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHashCode");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfRecallTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "recallTimeMillis");
      final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final MediaEntity _result;
      // With LIMIT 1 at most one row arrives, so moveToFirst is enough to decide between an entity
      // and null.
      if(_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result = new MediaEntity(_tmpFileName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpAbsolutePath;
        _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
        _result.absolutePath = _tmpAbsolutePath;
        final String _tmpOriginAbsPath;
        _tmpOriginAbsPath = _cursor.getString(_cursorIndexOfOriginAbsPath);
        _result.originAbsPath = _tmpOriginAbsPath;
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _result.fileType = _tmpFileType;
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.duration = _tmpDuration;
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.author = _tmpAuthor;
        final boolean _tmpCopied;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCopied);
        _tmpCopied = _tmp != 0;
        _result.copied = _tmpCopied;
        final boolean _tmpDownloadSuc;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadSuc);
        _tmpDownloadSuc = _tmp_1 != 0;
        _result.downloadSuc = _tmpDownloadSuc;
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _result.mimeType = _tmpMimeType;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.createTime = _tmpCreateTime;
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        _result.lastModifiedTime = _tmpLastModifiedTime;
        final int _tmpFileHashCode;
        _tmpFileHashCode = _cursor.getInt(_cursorIndexOfFileHashCode);
        _result.fileHashCode = _tmpFileHashCode;
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _result.length = _tmpLength;
        final boolean _tmpIsSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_2 != 0;
        _result.isSent = _tmpIsSent;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _result.deleted = _tmpDeleted;
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _result.appType = _tmpAppType;
        final boolean _tmpUnread;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUnread);
        _tmpUnread = _tmp_4 != 0;
        _result.unread = _tmpUnread;
        final long _tmpRecallTimeMillis;
        _tmpRecallTimeMillis = _cursor.getLong(_cursorIndexOfRecallTimeMillis);
        _result.recallTimeMillis = _tmpRecallTimeMillis;
        final String _tmpAvatarPath;
        _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
        _result.avatarPath = _tmpAvatarPath;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _result.senderName = _tmpSenderName;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _result.chatId = _tmpChatId;
      } else {
        // An empty cursor leaves the result null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes all columns of the row with the entity's id inside a transaction and returns the number
   * of rows changed: 1 when the id exists, 0 when it does not.
   */
  @Override
  public int updateEntity(final MediaEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the affected-row count for this single statement, added to a zero start.
      _total += __updateAdapterOfMediaEntity.handle(entity);
      // If the update throws, for example on an ABORT conflict, this line is skipped and
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one entity and returns the row id SQLite reports; with an id of 0 this is
   * the key SQLite chose.
   */
  @Override
  public long insertAndReturnId(final MediaEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id comes from the insert statement; for an insert that replaced an existing
      // row it is the id of the newly written row.
      final long _result = __insertionAdapterOfMediaEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists rows of one file type and app type that are not marked deleted; returns an empty list
   * when none match.
   */
  @Override
  public List<MediaEntity> getTargetMediaSource(final int fileType, final int appType) {
    // The SQL is passed straight to acquire with two arguments, matching the two placeholders
    // bound on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE fileType = ? AND appType = ? AND deleted = 0", 2);
    _statement.bindLong(1, fileType);
    _statement.bindLong(2, appType);
    // Reading, cursor closing and statement release are all done by the shared helper.
    return __queryList(_statement);
  }

  /**
   * Finds the first row with the given originAbsPath and file type for any app type, returning
   * null when there is none.
   */
  @Override
  public MediaEntity getVideoOriginFile(final String originAbsPath, final int fileType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE originAbsPath = ? AND fileType = ? LIMIT 1", 2);
    // Only two arguments are bound here, path then fileType, with no appType filter in the SQL.
    _statement.bindString(1, originAbsPath);
    _statement.bindLong(2, fileType);
    final List<MediaEntity> _list = __queryList(_statement);
    // The helper always returns a list, so an empty result maps to null and otherwise the first
    // entity is returned.
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Lists rows of one app type, not marked deleted, whose lastModifiedTime is strictly below
   * cutoff; with cutoff 5000 a row at 4999 is included and one at 5000 is not.
   */
  @Override
  public List<MediaEntity> getAllBySomeConditions(final long cutoff, final int appType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE appType = ? AND deleted = 0 AND lastModifiedTime < ?", 2);
    // appType binds the first placeholder and cutoff the second, the reverse of the method's
    // parameter order.
    _statement.bindLong(1, appType);
    _statement.bindLong(2, cutoff);
    return __queryList(_statement);
  }

  /**
   * Runs a query over whole media rows and copies each row into a new MediaEntity, then closes the
   * cursor and releases the statement.
   */
  private List<MediaEntity> __queryList(final RoomSQLiteQuery _statement) {
    // Same blocking-call check as the other reads, so every caller of this helper inherits it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list starts sized to the row count and is returned even when empty, never null.
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each column position is looked up by name inside the loop, so a missing column throws
        // only once there is at least one row; an empty result returns without checking any
        // column.
        final MediaEntity _item = new MediaEntity(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")));
        _item.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
        _item.absolutePath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath"));
        _item.originAbsPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originAbsPath"));
        _item.fileType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "fileType"));
        _item.duration = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration"));
        _item.author = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "author"));
        // Booleans use the same rule as the other readers: zero is false, any other value is true.
        _item.copied = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "copied")) != 0;
        _item.downloadSuc = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSuc")) != 0;
        _item.mimeType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType"));
        _item.createTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime"));
        _item.lastModifiedTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime"));
        _item.fileHashCode = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "fileHashCode"));
        _item.length = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "length"));
        _item.isSent = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSent")) != 0;
        _item.deleted = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deleted")) != 0;
        _item.appType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "appType"));
        _item.unread = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unread")) != 0;
        _item.recallTimeMillis = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "recallTimeMillis"));
        _item.avatarPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath"));
        _item.userId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "userId"));
        _item.senderName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "senderName"));
        _item.chatId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "chatId"));
        _result.add(_item);
      }
      // Entities come back in cursor order; the queries that call this helper set no ORDER BY.
      return _result;
    } finally {
      // The helper owns the statement passed in and releases it here, so callers must not reuse or
      // release it themselves.
      _cursor.close();
      _statement.release();
    }
  }
}
