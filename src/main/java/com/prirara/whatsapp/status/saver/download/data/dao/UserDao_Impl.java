package com.prirara.whatsapp.status.saver.download.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.entity.UserEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
   
   public final RoomDatabase __db;
   
   public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
   
   public final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;
   
   public final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;
   
   public UserDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `user` (`userName`,`id`,`avatarPath`,`tag`,`modifyTime`,`lastMsg`,`latestMsgUpdateTimeMillis`,`unreadCount`,`notificationMsgCount`,`tempMsg`,`isGroup`,`appType`,`totalMsgCount`,`avatarUpdateTime`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         }
         
         @Override
         public void bind(SupportSQLiteStatement stmt, UserEntity value) {
            if (value.userName == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.userName);
            }
            stmt.bindLong(2, value.id);
            if (value.avatarPath == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.avatarPath);
            }
            if (value.tag == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.tag);
            }
            stmt.bindLong(5, value.modifyTime);
            if (value.lastMsg == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.lastMsg);
            }
            stmt.bindLong(7, value.latestMsgUpdateTimeMillis);
            stmt.bindLong(8, value.unreadCount);
            stmt.bindLong(9, value.notificationMsgCount);
            if (value.tempMsg == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.tempMsg);
            }
            final int _tmp = value.isGroup ? 1 : 0;
            stmt.bindLong(11, _tmp);
            stmt.bindLong(12, value.appType);
            stmt.bindLong(13, value.totalMsgCount);
            stmt.bindLong(14, value.avatarUpdateTime);
         }
      };
      this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `user` WHERE `id` = ?";
         }
         
         @Override
         public void bind(SupportSQLiteStatement stmt, UserEntity value) {
            stmt.bindLong(1, value.id);
         }
      };
      this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `user` SET `userName` = ?,`id` = ?,`avatarPath` = ?,`tag` = ?,`modifyTime` = ?,`lastMsg` = ?,`latestMsgUpdateTimeMillis` = ?,`unreadCount` = ?,`notificationMsgCount` = ?,`tempMsg` = ?,`isGroup` = ?,`appType` = ?,`totalMsgCount` = ?,`avatarUpdateTime` = ? WHERE `id` = ?";
         }
         
         @Override
         public void bind(SupportSQLiteStatement stmt, UserEntity value) {
            if (value.userName == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.userName);
            }
            stmt.bindLong(2, value.id);
            if (value.avatarPath == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.avatarPath);
            }
            if (value.tag == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.tag);
            }
            stmt.bindLong(5, value.modifyTime);
            if (value.lastMsg == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.lastMsg);
            }
            stmt.bindLong(7, value.latestMsgUpdateTimeMillis);
            stmt.bindLong(8, value.unreadCount);
            stmt.bindLong(9, value.notificationMsgCount);
            if (value.tempMsg == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.tempMsg);
            }
            final int _tmp = value.isGroup ? 1 : 0;
            stmt.bindLong(11, _tmp);
            stmt.bindLong(12, value.appType);
            stmt.bindLong(13, value.totalMsgCount);
            stmt.bindLong(14, value.avatarUpdateTime);
            stmt.bindLong(15, value.id);
         }
      };
   }
   
   @Override
   public void insert(final UserEntity user) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfUserEntity.insert(user);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }
   
   @Override
   public void update(final UserEntity user) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __updateAdapterOfUserEntity.handle(user);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }
   
   @Override
   public void delete(final UserEntity user) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __deletionAdapterOfUserEntity.handle(user);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }
   
   @Override
   public UserEntity getById(final long userId) {
      final String _sql = "SELECT * FROM user WHERE id = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, userId);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
        final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
        final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMsgUpdateTimeMillis");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
        final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMsgCount");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMsg");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
        final int _cursorIndexOfLastSeenMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMsgCount");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUpdateTime");
        final UserEntity _result;
        if (_cursor.moveToFirst()) {
          final String _tmpUserName;
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          _result = new UserEntity(_tmpUserName);
          _result.id = _cursor.getLong(_cursorIndexOfId);
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          _result.avatarPath = _tmpDisplayName;
          final String _tmpAvatarUrl;
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          _result.tag = _tmpAvatarUrl;
          _result.modifyTime = _cursor.getLong(_cursorIndexOfLastSeen);
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          _result.lastMsg = _tmpPhoneNumber;
          _result.latestMsgUpdateTimeMillis = _cursor.getLong(_cursorIndexOfLastUpdated);
          _result.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          _result.notificationMsgCount = _cursor.getInt(_cursorIndexOfMessageCount);
          final String _tmpBio;
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
          _result.tempMsg = _tmpBio;
          final boolean _tmpIsBlocked;
          _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
          _result.isGroup = _tmpIsBlocked;
          _result.appType = _cursor.getInt(_cursorIndexOfStatus);
          _result.totalMsgCount = _cursor.getLong(_cursorIndexOfLastSeenMillis);
          _result.avatarUpdateTime = _cursor.getLong(_cursorIndexOfCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }
   
   @Override
   public UserEntity queryByNameAppTypeAndTag(final String name, final int appType,
      final String tag) {
      final String _sql = "SELECT * FROM user WHERE userName = ? AND appType = ? AND tag = ? LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      if (name == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, name);
      }
      _argIndex = 2;
      _statement.bindLong(_argIndex, appType);
      _argIndex = 3;
      if (tag == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, tag);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
        final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
        final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMsgUpdateTimeMillis");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
        final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMsgCount");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMsg");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
        final int _cursorIndexOfLastSeenMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMsgCount");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUpdateTime");
        final UserEntity _result;
        if (_cursor.moveToFirst()) {
          final String _tmpUserName;
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          _result = new UserEntity(_tmpUserName);
          _result.id = _cursor.getLong(_cursorIndexOfId);
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          _result.avatarPath = _tmpDisplayName;
          final String _tmpAvatarUrl;
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          _result.tag = _tmpAvatarUrl;
          _result.modifyTime = _cursor.getLong(_cursorIndexOfLastSeen);
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          _result.lastMsg = _tmpPhoneNumber;
          _result.latestMsgUpdateTimeMillis = _cursor.getLong(_cursorIndexOfLastUpdated);
          _result.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          _result.notificationMsgCount = _cursor.getInt(_cursorIndexOfMessageCount);
          final String _tmpBio;
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
          _result.tempMsg = _tmpBio;
          final boolean _tmpIsBlocked;
          _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
          _result.isGroup = _tmpIsBlocked;
          _result.appType = _cursor.getInt(_cursorIndexOfStatus);
          _result.totalMsgCount = _cursor.getLong(_cursorIndexOfLastSeenMillis);
          _result.avatarUpdateTime = _cursor.getLong(_cursorIndexOfCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }
   
   @Override
   public int getUnreadCountByAppType(final int appType) {
      final String _sql = "SELECT SUM(unreadCount) FROM user WHERE appType = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, appType);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }
}
