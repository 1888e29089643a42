package com.billing.core.listener;

import com.billing.core.db.AugmentedSkuDetails;

import java.util.List;

/** The second receiver of a details query's result, told the same as the SkuDetailsListener. */
public interface SkuDetailsCallback {

    void queryDetail(boolean success, List<AugmentedSkuDetails> details);
}
