package com.billing.core.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The verified subscription that makes the user a VIP, from its purchase time to its end. */
@Entity(tableName = "vipstatus")
public class VipStatus {

    @PrimaryKey
    @NonNull
    public String sku;
    public String token;
    public long vipStartTime;
    public long vipEndTime;

    public VipStatus(@NonNull String sku, String token, long vipStartTime, long vipEndTime) {
        this.sku = sku;
        this.token = token;
        this.vipStartTime = vipStartTime;
        this.vipEndTime = vipEndTime;
    }

    @Override
    public String toString() {
        return "VipStatus{sku=" + sku + ", vipStartTime=" + vipStartTime + ", vipEndTime=" + vipEndTime + "}";
    }
}
