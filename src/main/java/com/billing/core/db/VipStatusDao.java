/*
 * Room data access for the vipstatus table; deleteAll empties it.
 */
package com.billing.core.db;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface VipStatusDao {

    @Query("DELETE FROM vipstatus")
    void deleteAll();
}
