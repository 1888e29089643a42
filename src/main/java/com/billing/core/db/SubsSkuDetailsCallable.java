package com.billing.core.db;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads the rows of a query on AugmentedSkuDetails each time a LiveData over it refreshes. */
public final class SubsSkuDetailsCallable implements Callable<List<AugmentedSkuDetails>> {

    public final AugmentedSkuDetailsDao_Impl dao;
    public final String sql;

    public SubsSkuDetailsCallable(AugmentedSkuDetailsDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.sql = query.getSql();
        query.release();
    }

    @Override
    public List<AugmentedSkuDetails> call() {
        return AugmentedSkuDetailsDao_Impl.readAll(dao, RoomSQLiteQuery.acquire(sql, 0));
    }
}
