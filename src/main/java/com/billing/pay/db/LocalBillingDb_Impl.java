/*
 * Builds the SQLite side of LocalBillingDb: the open helper that creates the three billing tables,
 * the invalidation tracker that watches them, and one DAO of each kind made on first request. Room
 * calls createOpenHelper and createInvalidationTracker while the database is set up. The helper's
 * delegate creates the tables in a new file, records the identity hash and, on each open, hands
 * the connection to the tracker. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.billing.pay.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.billing.core.db.AugmentedSkuDetailsDao;
import com.billing.core.db.AugmentedSkuDetailsDao_Impl;
import com.billing.core.db.VipStatusDao;
import com.billing.core.db.VipStatusDao_Impl;

import java.util.HashMap;

/** Room's implementation of LocalBillingDb, written out (no annotation processing here). */
public final class LocalBillingDb_Impl extends LocalBillingDb {

    /**
     * Every table this database owns, shared by the tracker, dropAllTables and clearAllTables. A
     * table left out of this list is not watched, dropped or cleared.
     */
    private static final String[] TABLES = {"AugmentedSkuDetails", "vipstatus", "purchase_table"};

    /**
     * Volatile so that a DAO built under the lock in the accessors below is seen fully constructed
     * by threads that read it without the lock.
     */
    private volatile VipStatusDao vipStatusDao;
    private volatile AugmentedSkuDetailsDao augmentedSkuDetailsDao;
    private volatile PurchaseDao purchaseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run on a file that already holds the table. Each primary
                // key is what the DAOs' INSERT OR REPLACE relies on: a second row with the same
                // sku or purchaseToken replaces the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `subscriptionPeriod` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vipstatus` (`sku` TEXT NOT NULL, `token` TEXT, `vipStartTime` INTEGER NOT NULL, `vipEndTime` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`purchaseToken` TEXT NOT NULL, `originalJson` TEXT, `signature` TEXT, PRIMARY KEY(`purchaseToken`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'local_billing_db_1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open connection for RoomDatabase, then lets the invalidation tracker
                // prepare it so that writes to TABLES are noticed.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "local_billing_db_1", "local_billing_db_1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The view and shadow-table maps are empty, so only the plain tables in TABLES are
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Blocks on disk I/O, so calls from the main thread are refused.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so if one fails, no table is emptied.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM run in finally, even after a failed delete. VACUUM is
            // skipped while an outer transaction is still open, because SQLite cannot vacuum
            // inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VipStatusDao vipStatusDao() {
        // Double-checked: the common path reads the volatile field without locking, and the lock
        // makes sure one VipStatusDao_Impl at most is built per database.
        if (vipStatusDao == null) {
            synchronized (this) {
                if (vipStatusDao == null) {
                    vipStatusDao = new VipStatusDao_Impl(this);
                }
            }
        }
        return vipStatusDao;
    }

    @Override
    public AugmentedSkuDetailsDao augmentedSkuDetailsDao() {
        if (augmentedSkuDetailsDao == null) {
            synchronized (this) {
                if (augmentedSkuDetailsDao == null) {
                    augmentedSkuDetailsDao = new AugmentedSkuDetailsDao_Impl(this);
                }
            }
        }
        return augmentedSkuDetailsDao;
    }

    @Override
    public PurchaseDao purchaseDao() {
        if (purchaseDao == null) {
            synchronized (this) {
                if (purchaseDao == null) {
                    purchaseDao = new PurchaseDao_Impl(this);
                }
            }
        }
        return purchaseDao;
    }
}
