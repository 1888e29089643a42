/*
 * Keeps Play Billing purchases in purchase_table, one row per purchase token. insert stores any
 * number of purchases in one transaction with INSERT OR REPLACE, so a token seen again overwrites
 * its JSON and signature. delete removes the row whose token matches the given purchase.
 */
package com.billing.pay.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

/** Room-style implementation of PurchaseDao on the purchase_table of LocalBillingDb. */
public final class PurchaseDao_Impl implements PurchaseDao {

    public final RoomDatabase db;
    public final EntityInsertionAdapter<Purchase> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public PurchaseDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Purchase>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `purchase_table` (`purchaseToken`,`originalJson`,`signature`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Purchase value) {
                // Only the token, original JSON and signature are stored; the token is the NOT
                // NULL primary key.
                stmt.bindString(1, value.getPurchaseToken());
                stmt.bindString(2, value.getOriginalJson());
                stmt.bindString(3, value.getSignature());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM purchase_table WHERE purchaseToken = ?";
            }
        };
    }

    @Override
    public void insert(Purchase... purchases) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All purchases go in one transaction: if any bind or insert throws, none of them is
            // stored.
            insertionAdapter.insert(purchases);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(Purchase purchase) {
        db.assertNotSuspendingTransaction();
        // Deleting a token that is not stored changes no rows. The statement goes back to the pool
        // after the transaction ends.
        SupportSQLiteStatement stmt = deleteStatement.acquire();
        stmt.bindString(1, purchase.getPurchaseToken());
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(stmt);
        }
    }
}
