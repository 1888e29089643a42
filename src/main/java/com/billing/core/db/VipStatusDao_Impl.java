/*
 * Room access to the vipstatus table. The constructor compiles an insertion adapter keyed on sku
 * and one shared DELETE statement. deleteAll empties the table inside a transaction.
 */
package com.billing.core.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's implementation of VipStatusDao, written out (no annotation processing here). */
public final class VipStatusDao_Impl implements VipStatusDao {

    public final RoomDatabase db;
    public final EntityInsertionAdapter<VipStatus> insertionAdapter;
    /**
     * A SharedSQLiteStatement compiles its SQL once and hands the same statement out again between
     * uses.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public VipStatusDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<VipStatus>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vipstatus` (`sku`,`token`,`vipStartTime`,`vipEndTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VipStatus value) {
                // sku is the NOT NULL primary key, so it is bound directly. token may be null and
                // goes through bindNullable.
                stmt.bindString(1, value.sku);
                AugmentedSkuDetailsDao_Impl.bindNullable(stmt, 2, value.token);
                stmt.bindLong(3, value.vipStartTime);
                stmt.bindLong(4, value.vipEndTime);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM vipstatus";
            }
        };
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and given back in finally, after the
        // transaction has ended, whether or not the delete succeeded.
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }
}
