/*
 * Maps ChatEntity objects to and from rows of the `chat` table through Room. The constructor
 * builds one adapter per write (insert-or-replace, delete by id, update by id). Each adapter pairs
 * an SQL string with a binder that fills the placeholders from an entity's fields, and insert,
 * delete and update run their adapter inside a transaction. The read methods acquire a pooled
 * query and bind their arguments. They then copy each cursor row, field by field, into a new
 * ChatEntity and close the cursor and release the query in a finally block. Booleans travel as 1/0
 * integers and nullable strings as SQL NULL in both directions, and each public method first
 * checks that it is not running inside a suspending transaction.
 */
package com.prirara.whatsapp.status.saver.download.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.entity.ChatEntity;

import java.util.ArrayList;
import java.util.List;

public final class ChatDao_Impl implements ChatDao {
    /**
     * Database that every adapter and query runs against; its beginTransaction/endTransaction
     * calls wrap the three write methods.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapter, built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;
    /**
     * Delete adapter keyed only on id, so every other field of the passed entity is ignored when
     * deleting.
     */
    public final EntityDeletionOrUpdateAdapter<ChatEntity> __deletionAdapterOfChatEntity;
    /**
     * Update adapter that rewrites every column of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<ChatEntity> __updateAdapterOfChatEntity;
    /**
     * SharedSQLiteStatement hands out its compiled statement through acquire and takes it back
     * through release, so it is reused rather than rebuilt per use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

    /**
     * All adapters share one database handle. Placeholders are filled by position, so the SQL in
     * each createQuery and the order of binds in the matching bind must agree.
     */
    public ChatDao_Impl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(_db) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is
                // written without an explicit id: id 0 becomes NULL, while id 42 stays 42. OR
                // REPLACE means a row that collides with an existing unique value is overwritten
                // instead of the insert failing.
                return "INSERT OR REPLACE INTO `chat` (`id`,`unixEpochTimestamp`,`utcTimestamp`,`userId`,`avatarPath`,`message`,`hasWithdrawn`,`hasRead`,`senderUser`,`isGroupConversation`,`appType`,`msgType`,`mediaFilePath`,`mediaId`,`duration`,`tag`,`isMasked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes 1 to 17 follow the column list in the query. Adding or
            // reordering a column needs the same change here, in the update binder and in every
            // reader below.
            public void bind(SupportSQLiteStatement stmt, ChatEntity value) { //绑定
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.unixEpochTimestamp); // unixEpochTimestamp
                stmt.bindLong(3, value.utcTimestamp); // utcTimestamp
                stmt.bindLong(4, value.userId); // userId
                // The null check keeps a null field away from bindString and stores SQL NULL
                // instead; message, senderUser, mediaFilePath and tag repeat the same pattern.
                final String _tmp = value.avatarPath;
                if (_tmp == null) {  // avatarPath
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1 = value.message;
                if (_tmp_1 == null) { // message
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                // Booleans are stored as 1 for true and 0 for false. The readers turn them back
                // with != 0, and findWithdrawnUnread filters on these exact values.
                final int _tmp_2 = value.hasWithdrawn ? 1 : 0;
                stmt.bindLong(7, (long) _tmp_2); // hasWithdrawn
                final int _tmp_3 = value.hasRead ? 1 : 0;
                stmt.bindLong(8, (long) _tmp_3); // hasRead

                final String _tmp_4 = value.senderUser;
                if (_tmp_4 == null) {
                    stmt.bindNull(9); // senderUser
                } else {
                    stmt.bindString(9, _tmp_4);
                }
                final int _tmp_5 = value.isGroupConversation ? 1 : 0; // isGroupConversation
                stmt.bindLong(10, (long) _tmp_5);


                // appType and msgType are ints widened to long for binding, and no range check is
                // applied.
                stmt.bindLong(11, value.appType); // appType

                stmt.bindLong(12, value.msgType); //  msgType

                // mediaFilePath binds to placeholder 13, matching its thirteenth position in the
                // column list.
                final String _tmp_6 = value.mediaFilePath;
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_6);
                }
                stmt.bindLong(14, value.mediaId); // mediaId

                stmt.bindLong(15, value.duration); // duration

                final String _tmp_7 = value.tag;
                if (_tmp_7 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_7);
                }
                // isMasked is the last column, so its placeholder 17 is the final one in the
                // insert statement.
                final int _tmp_8 = value.isMasked ? 1 : 0; //  isMasked
                stmt.bindLong(17, (long) _tmp_8);
            }
        };
        this.__deletionAdapterOfChatEntity = new EntityDeletionOrUpdateAdapter<ChatEntity>(_db) {
            @Override
            public String createQuery() {
                // Only the id is bound. An entity whose id matches no row deletes nothing and
                // raises no error.
                return "DELETE FROM `chat` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfChatEntity = new EntityDeletionOrUpdateAdapter<ChatEntity>(_db) {
            @Override
            public String createQuery() {
                // There are seventeen SET placeholders plus an eighteenth for the WHERE id. OR
                // ABORT makes a constraint violation abort the statement instead of replacing rows
                // as the insert does.
                return "UPDATE OR ABORT `chat` SET `id` = ?,`unixEpochTimestamp` = ?,`utcTimestamp` = ?,`userId` = ?,`avatarPath` = ?,`message` = ?,`hasWithdrawn` = ?,`hasRead` = ?,`senderUser` = ?,`isGroupConversation` = ?,`appType` = ?,`msgType` = ?,`mediaFilePath` = ?,`mediaId` = ?,`duration` = ?,`tag` = ?,`isMasked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
                // Bindings 1 to 17 mirror the insert binder exactly, so id is set to its own
                // current value.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.unixEpochTimestamp); // unixEpochTimestamp
                stmt.bindLong(3, value.utcTimestamp); // utcTimestamp
                stmt.bindLong(4, value.userId); // userId
                // Null handling is the same as in the insert: a null field is written as SQL NULL
                // and overwrites whatever the row held before.
                final String _tmp = value.avatarPath;
                if (_tmp == null) {  // avatarPath
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1 = value.message;
                if (_tmp_1 == null) { // message
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                final int _tmp_2 = value.hasWithdrawn ? 1 : 0;
                stmt.bindLong(7, (long) _tmp_2); // hasWithdrawn
                final int _tmp_3 = value.hasRead ? 1 : 0;
                stmt.bindLong(8, (long) _tmp_3); // hasRead

                final String _tmp_4 = value.senderUser;
                if (_tmp_4 == null) {
                    stmt.bindNull(9); // senderUser
                } else {
                    stmt.bindString(9, _tmp_4);
                }
                final int _tmp_5 = value.isGroupConversation ? 1 : 0; // isGroupConversation
                stmt.bindLong(10, (long) _tmp_5);

                stmt.bindLong(11, value.appType); // appType

                stmt.bindLong(12, value.msgType); //  msgType

                final String _tmp_6 = value.mediaFilePath;
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_6);
                }
                stmt.bindLong(14, value.mediaId); // mediaId

                stmt.bindLong(15, value.duration); // duration

                final String _tmp_7 = value.tag;
                if (_tmp_7 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_7);
                }
                final int _tmp_8 = value.isMasked ? 1 : 0; //  isMasked
                stmt.bindLong(17, (long) _tmp_8);
                // Placeholder 18 is the WHERE key. For example, an entity with id 42 binds 42 at
                // both 1 and 18, so row 42 is rewritten in place and no other row is touched.
                stmt.bindLong(18, value.id);
            }
        };
        this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // Removes every chat row for one userId, whatever its appType.
                return "DELETE FROM chat WHERE userId = ?";
            }
        };
    }

    @Override
    public void insert(final ChatEntity chatEntity) {
        // Room throws here when the calling thread is inside a suspending transaction, which these
        // blocking calls must not join.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChatEntity.insert(chatEntity);
            // Reached only if the adapter returned without throwing. endTransaction in the finally
            // block then commits, or rolls back when an exception skipped this line.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final ChatEntity chatEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows deleted, and that count is not kept, so the method
            // gives no sign of whether a row existed.
            this.__deletionAdapterOfChatEntity.handle(chatEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final ChatEntity chatEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The count of changed rows is not kept. An entity whose id matches no row leaves the
            // table unchanged and the method returns normally.
            this.__updateAdapterOfChatEntity.handle(chatEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ChatEntity getByTimestamp(final long timestamp) {
        // LIKE with a bound long and no wildcard characters compares text forms, so 1700000000000
        // matches only a row holding that same number. LIMIT 1 with no ORDER BY leaves the choice
        // among duplicate matches to the database.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE unixEpochTimestamp LIKE ? LIMIT 1", 1);
        _statement.bindLong(1, timestamp);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // When no row matches, the method returns null, so callers must check the result
            // before using it.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ChatEntity _result = new ChatEntity();
            // Each column index is looked up as the field is read, and getColumnIndexOrThrow
            // throws if the table lacks that column.
            _result.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
            _result.unixEpochTimestamp = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "unixEpochTimestamp"));
            _result.utcTimestamp = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "utcTimestamp"));
            _result.userId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "userId"));
            _result.avatarPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath"));
            _result.message = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "message"));
            // Any nonzero integer reads as true, so the 1 written by the binders comes back as
            // true and 0 as false.
            _result.hasWithdrawn = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn")) != 0;
            _result.hasRead = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead")) != 0;
            _result.senderUser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "senderUser"));
            _result.isGroupConversation = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation")) != 0;
            _result.appType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "appType"));
            _result.msgType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "msgType"));
            _result.mediaFilePath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilePath"));
            _result.mediaId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId"));
            _result.duration = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration"));
            _result.tag = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tag"));
            _result.isMasked = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isMasked")) != 0;
            return _result;
        } finally {
            // Both the cursor and the statement are cleaned up on every path, including the early
            // null return. release hands the RoomSQLiteQuery back to Room's shared pool, so it
            // must not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ChatEntity findByTimestampAndUser(long timestamp, long userId, int appType) {
        // Exact equality on all three keys, unlike the LIKE comparison in getByTimestamp; appType
        // is widened to long when bound.
        final String _sql = "SELECT * FROM chat WHERE unixEpochTimestamp = ? AND userId = ? AND appType = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are resolved once before the cursor moves, so a missing column throws even
            // when no row matches.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUnixEpochTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixEpochTimestamp");
            final int _cursorIndexOfUtcTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTimestamp");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfSenderUser = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfMediaFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilePath");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfIsMasked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMasked");
            final ChatEntity _result;
            // LIMIT 1 yields at most one row, and an empty result becomes null.
            if (_cursor.moveToFirst()) {
                _result = new ChatEntity();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.unixEpochTimestamp = _cursor.getLong(_cursorIndexOfUnixEpochTimestamp);
                _result.utcTimestamp = _cursor.getLong(_cursorIndexOfUtcTimestamp);
                _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                String _tmpAvatarPath;
                // getString gives null for SQL NULL, which restores the null fields the binders
                // stored with bindNull.
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _result.avatarPath = _tmpAvatarPath;
                String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _result.message = _tmpMessage;
                final int _tmpHasWithdrawn;
                _tmpHasWithdrawn = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                _result.hasWithdrawn = _tmpHasWithdrawn != 0;
                final int _tmpHasRead;
                _tmpHasRead = _cursor.getInt(_cursorIndexOfHasRead);
                _result.hasRead = _tmpHasRead != 0;
                String _tmpSenderUser;
                _tmpSenderUser = _cursor.getString(_cursorIndexOfSenderUser);
                _result.senderUser = _tmpSenderUser;
                final int _tmpIsGroupConversation;
                _tmpIsGroupConversation = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _result.isGroupConversation = _tmpIsGroupConversation != 0;
                _result.appType = _cursor.getInt(_cursorIndexOfAppType);
                _result.msgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpMediaFilePath;
                _tmpMediaFilePath = _cursor.getString(_cursorIndexOfMediaFilePath);
                _result.mediaFilePath = _tmpMediaFilePath;
                _result.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _result.duration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _result.tag = _tmpTag;
                final int _tmpIsMasked;
                _tmpIsMasked = _cursor.getInt(_cursorIndexOfIsMasked);
                _result.isMasked = _tmpIsMasked != 0;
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
    public List<ChatEntity> findWithdrawnUnread(final long userId, final int appType) {
        // The literals 1 and 0 match the binders' boolean encoding. A row with hasWithdrawn true
        // and hasRead false, stored as (1, 0), is selected, while (1, 1) or (0, 0) is not.
        final String _sql = "SELECT * FROM chat WHERE userId = ? AND appType = ? AND hasWithdrawn = 1 AND hasRead = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUnixEpochTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixEpochTimestamp");
            final int _cursorIndexOfUtcTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTimestamp");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfSenderUser = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfMediaFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilePath");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfIsMasked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMasked");
            // Capacity is taken from the row count. The list is empty, not null, when nothing
            // matches.
            final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while (_cursor.moveToNext()) {
                final ChatEntity _item;
                _item = new ChatEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.unixEpochTimestamp = _cursor.getLong(_cursorIndexOfUnixEpochTimestamp);
                _item.utcTimestamp = _cursor.getLong(_cursorIndexOfUtcTimestamp);
                _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                String _tmpAvatarPath;
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _item.avatarPath = _tmpAvatarPath;
                String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.message = _tmpMessage;
                final int _tmpHasWithdrawn;
                _tmpHasWithdrawn = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                _item.hasWithdrawn = _tmpHasWithdrawn != 0;
                final int _tmpHasRead;
                _tmpHasRead = _cursor.getInt(_cursorIndexOfHasRead);
                _item.hasRead = _tmpHasRead != 0;
                String _tmpSenderUser;
                _tmpSenderUser = _cursor.getString(_cursorIndexOfSenderUser);
                _item.senderUser = _tmpSenderUser;
                final int _tmpIsGroupConversation;
                _tmpIsGroupConversation = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _item.isGroupConversation = _tmpIsGroupConversation != 0;
                _item.appType = _cursor.getInt(_cursorIndexOfAppType);
                _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpMediaFilePath;
                _tmpMediaFilePath = _cursor.getString(_cursorIndexOfMediaFilePath);
                _item.mediaFilePath = _tmpMediaFilePath;
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.tag = _tmpTag;
                final int _tmpIsMasked;
                _tmpIsMasked = _cursor.getInt(_cursorIndexOfIsMasked);
                _item.isMasked = _tmpIsMasked != 0;
                // Each row becomes a fresh ChatEntity, so changing one returned entity does not
                // affect another.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChatEntity> findAllByUser(long userId, int appType) {
        // Uses the same filter as countByUser but returns the rows. With no ORDER BY, list order
        // is whatever the database yields.
        final String _sql = "SELECT * FROM chat WHERE userId = ? AND appType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUnixEpochTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixEpochTimestamp");
            final int _cursorIndexOfUtcTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTimestamp");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfSenderUser = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfMediaFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilePath");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfIsMasked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMasked");
            // An empty list, not null, is returned when the user has no rows for that appType.
            final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatEntity _item;
                _item = new ChatEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.unixEpochTimestamp = _cursor.getLong(_cursorIndexOfUnixEpochTimestamp);
                _item.utcTimestamp = _cursor.getLong(_cursorIndexOfUtcTimestamp);
                _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                String _tmpAvatarPath;
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _item.avatarPath = _tmpAvatarPath;
                String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.message = _tmpMessage;
                final int _tmpHasWithdrawn;
                _tmpHasWithdrawn = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                _item.hasWithdrawn = _tmpHasWithdrawn != 0;
                final int _tmpHasRead;
                _tmpHasRead = _cursor.getInt(_cursorIndexOfHasRead);
                _item.hasRead = _tmpHasRead != 0;
                String _tmpSenderUser;
                _tmpSenderUser = _cursor.getString(_cursorIndexOfSenderUser);
                _item.senderUser = _tmpSenderUser;
                final int _tmpIsGroupConversation;
                _tmpIsGroupConversation = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _item.isGroupConversation = _tmpIsGroupConversation != 0;
                _item.appType = _cursor.getInt(_cursorIndexOfAppType);
                _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpMediaFilePath;
                _tmpMediaFilePath = _cursor.getString(_cursorIndexOfMediaFilePath);
                _item.mediaFilePath = _tmpMediaFilePath;
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.tag = _tmpTag;
                final int _tmpIsMasked;
                _tmpIsMasked = _cursor.getInt(_cursorIndexOfIsMasked);
                _item.isMasked = _tmpIsMasked != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countByUser(final long userId, final int appType) {
        // COUNT(*) without GROUP BY produces exactly one row. Three matching rows give a single
        // row holding 3, and no matches give a row holding 0.
        final String _sql = "SELECT COUNT(*) FROM chat WHERE userId = ? AND appType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is the single column the COUNT query returns.
                _result = _cursor.getLong(0);
            } else {
                // Fallback for a cursor with no rows. When nothing matches, the result is 0 either
                // way.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
