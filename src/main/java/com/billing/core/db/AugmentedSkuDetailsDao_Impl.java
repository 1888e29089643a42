/*
 * Reads and writes rows of the AugmentedSkuDetails table through Room. Single-row writes go
 * through an EntityInsertionAdapter built in the constructor. Reads build a RoomSQLiteQuery, bind
 * it with bindNullable and pass it to readAll, which maps each cursor row and then releases the
 * query. The SkuDetails insert and the update run the base class's logic inside a database
 * transaction. bindNullable is also used by VipStatusDao_Impl.
 */
package com.billing.core.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/** Room's implementation of AugmentedSkuDetailsDao, written out (no annotation processing here). */
public final class AugmentedSkuDetailsDao_Impl extends AugmentedSkuDetailsDao {

    public final RoomDatabase db;
    public final EntityInsertionAdapter<AugmentedSkuDetails> insertionAdapter;

    public AugmentedSkuDetailsDao_Impl(RoomDatabase db) {
        this.db = db;
        // The adapter compiles its INSERT once and reuses it. INSERT OR REPLACE means a row whose
        // sku already exists is overwritten rather than rejected.
        this.insertionAdapter = new EntityInsertionAdapter<AugmentedSkuDetails>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`subscriptionPeriod`,`originalJson`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
                // The boolean is stored as an integer: true binds 1 and false binds 0. readAll
                // turns it back with != 0, so a stored 1 reads as true.
                stmt.bindLong(1, value.canPurchase ? 1 : 0);
                stmt.bindString(2, value.sku);
                bindNullable(stmt, 3, value.type);
                bindNullable(stmt, 4, value.subscriptionPeriod);
                bindNullable(stmt, 5, value.originalJson);
            }
        };
    }

    /**
     * Picks bindNull for a null string. Taking SupportSQLiteProgram lets both compiled statements
     * and RoomSQLiteQuery use it.
     */
    static void bindNullable(SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public AugmentedSkuDetails getById(String sku) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
        // A null sku binds NULL, and `sku = NULL` matches no row in SQL, so the result is then
        // null.
        bindNullable(query, 1, sku);
        List<AugmentedSkuDetails> rows = readAll(this, query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public void insert(AugmentedSkuDetails augmentedSkuDetails) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(augmentedSkuDetails);
            // If the adapter throws, this is skipped and endTransaction in finally rolls the
            // insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public AugmentedSkuDetails insert(SkuDetails skuDetails) {
        db.beginTransaction();
        try {
            // Everything the base class writes here commits together, and a throw rolls all of it
            // back before the exception leaves.
            AugmentedSkuDetails result = super.insert(skuDetails);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public AugmentedSkuDetails update(String sku, boolean canPurchase) {
        db.beginTransaction();
        try {
            AugmentedSkuDetails result = super.update(sku, canPurchase);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the query and reads its rows; the query is released. */
    static List<AugmentedSkuDetails> readAll(AugmentedSkuDetailsDao_Impl dao, RoomSQLiteQuery query) {
        dao.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Columns are looked up by name, so the order of SELECT * does not matter; a missing
            // column throws.
            int canPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase");
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int periodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionPeriod");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
            List<AugmentedSkuDetails> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new AugmentedSkuDetails(cursor.getInt(canPurchaseIndex) != 0,
                        cursor.getString(skuIndex), cursor.getString(typeIndex),
                        cursor.getString(periodIndex), cursor.getString(jsonIndex)));
            }
            return rows;
        } finally {
            // The cursor is closed and the query released even when a row fails to map. A query
            // cannot be reused afterwards, so each read needs a freshly acquired one.
            cursor.close();
            query.release();
        }
    }
}
