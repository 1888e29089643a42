/*
 * Builds the version 1 SQLite schema and opens it through the helper factory from Room's
 * configuration. On first creation, the RoomOpenHelper callback creates the three tables and
 * writes the identity row. On every open, it keeps the connection and starts invalidation
 * tracking. clearAllTables empties all three tables in one transaction, and each DAO getter
 * creates its DAO once per database instance.
 */
package com.prirara.whatsapp.status.saver.download.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao;
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao_Impl;
import com.prirara.whatsapp.status.saver.download.data.dao.MediaDao;
import com.prirara.whatsapp.status.saver.download.data.dao.MediaDao_Impl;
import com.prirara.whatsapp.status.saver.download.data.dao.UserDao;
import com.prirara.whatsapp.status.saver.download.data.dao.UserDao_Impl;

/**
 * The Room database behind AppDatabase, found by Room.databaseBuilder under this name. It creates
 * the tables user, chat and media with the columns the hand-kept *_Impl DAOs read and write, and
 * hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Passed to RoomOpenHelper as both the identity and legacy hash and stored in
     * room_master_table at creation. On later opens Room compares the stored value with this one
     * and refuses a file whose hash differs, so any schema change needs a new string.
     */
    private static final String IDENTITY_HASH = "status_db_v1_user_chat_media";

    /**
     * volatile lets the double-checked locking below hand out fully built DAOs. A thread that
     * reads a non-null field also sees the finished object.
     */
    private volatile UserDao _userDao;
    private volatile ChatDao _chatDao;
    private volatile MediaDao _mediaDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version Room records in the file. Opening a file of another version
        // makes RoomOpenHelper look in the configuration for a way to migrate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The table has no unique constraint on userName, appType and tag. The lookup in
                // WAMessageDetector.saveUser is therefore what keeps one row per conversation.
                // Boolean fields such as isGroup are stored as 0 or 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatarPath` TEXT, `tag` TEXT, `modifyTime` INTEGER NOT NULL, `lastMsg` TEXT, `latestMsgUpdateTimeMillis` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `notificationMsgCount` INTEGER NOT NULL, `tempMsg` TEXT, `isGroup` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `totalMsgCount` INTEGER NOT NULL, `avatarUpdateTime` INTEGER NOT NULL)");
                // userId has no foreign key to user, so removing a user row leaves its chat rows
                // in place. mediaId and duration are NOT NULL, so a text message still stores a
                // value there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unixEpochTimestamp` INTEGER NOT NULL, `utcTimestamp` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `avatarPath` TEXT, `message` TEXT, `hasWithdrawn` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `senderUser` TEXT, `isGroupConversation` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `mediaFilePath` TEXT, `mediaId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `isMasked` INTEGER NOT NULL)");
                // deleted, isSent and recallTimeMillis feed MediaDao.getUnsentDeletedByRecallTime.
                // chatId and userId point back to the chat and user once a withdrawn message
                // claims the file.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`fileName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `absolutePath` TEXT, `originAbsPath` TEXT, `fileType` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `author` TEXT, `copied` INTEGER NOT NULL, `downloadSuc` INTEGER NOT NULL, `mimeType` TEXT, `createTime` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `fileHashCode` INTEGER NOT NULL, `length` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `recallTimeMillis` INTEGER NOT NULL, `avatarPath` TEXT, `userId` INTEGER NOT NULL, `senderName` TEXT, `chatId` INTEGER NOT NULL)");
                // The master table and its identity row come after the data tables. RoomOpenHelper
                // reads this row on every later open to validate the file.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table references another, so the drop order does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `chat`");
                _db.execSQL("DROP TABLE IF EXISTS `media`");
            }

            // No seed rows are inserted, so a new database starts with empty tables.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in RoomDatabase's field before the tracker is set up
                // on it.
                mDatabase = _db;
                // Sets up change tracking on this connection, so writes to the three tables reach
                // Room observers.
                internalInitInvalidationTracker(_db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // A null configuration.name gives an in-memory database that is lost when it is closed.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the created tables; a table left out would not notify observers
        // of its changes.
        return new InvalidationTracker(this, "user", "chat", "media");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The three deletes either all take effect or none do. If setTransactionSuccessful is
            // not reached, endTransaction in the finally block rolls back.
            beginTransaction();
            // DELETE does not reset the AUTOINCREMENT counters in sqlite_sequence, so new ids
            // continue after the highest old id.
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `chat`");
            _db.execSQL("DELETE FROM `media`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NonNull
    @Override
    public UserDao userDao() {
        // The first check avoids locking once the DAO exists. The second, inside the lock, stops
        // two threads that both saw null from building two DAOs.
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) {
                    // The DAO runs its statements through this database and shares its connection
                    // and invalidation tracker.
                    _userDao = new UserDao_Impl(this);
                }
            }
        }
        return _userDao;
    }

    @NonNull
    @Override
    public ChatDao chatDao() {
        // Uses the same double-checked pattern as userDao, on the same lock.
        if (_chatDao == null) {
            synchronized (this) {
                if (_chatDao == null) {
                    _chatDao = new ChatDao_Impl(this);
                }
            }
        }
        return _chatDao;
    }

    @NonNull
    @Override
    public MediaDao mediaDao() {
        // Uses the same double-checked pattern, so callers such as WAMessageDetector get one
        // MediaDao per database.
        if (_mediaDao == null) {
            synchronized (this) {
                if (_mediaDao == null) {
                    _mediaDao = new MediaDao_Impl(this);
                }
            }
        }
        return _mediaDao;
    }
}
