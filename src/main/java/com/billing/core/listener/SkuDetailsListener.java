package com.billing.core.listener;

import com.billing.core.db.AugmentedSkuDetails;

import java.util.List;

/** Told the products that a details query stored, or false and null when it failed. */
public interface SkuDetailsListener {

    void queryDetail(boolean success, List<AugmentedSkuDetails> details);
}
