package com.billing.pay.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.billing.core.db.AugmentedSkuDetails;
import com.billing.core.db.AugmentedSkuDetailsDao;
import com.billing.core.db.VipStatus;
import com.billing.core.db.VipStatusDao;

/**
 * What BillingPayManager keeps on the device: the products' details, the VIP status and the
 * purchases still to be consumed or acknowledged. Built with Room.databaseBuilder, which finds
 * LocalBillingDb_Impl.
 */
@Database(entities = {AugmentedSkuDetails.class, VipStatus.class}, version = 1, exportSchema = false)
public abstract class LocalBillingDb extends RoomDatabase {

    public abstract VipStatusDao vipStatusDao();

    public abstract AugmentedSkuDetailsDao augmentedSkuDetailsDao();

    public abstract PurchaseDao purchaseDao();
}
