package com.prirara.whatsapp.status.saver.download.ad

import ads.core.AdManager
import android.content.Context
import app.ads.RewardedAdCallback

/**
 * A rewarded ad of some ad network: the ad held for the next show and the state of its load.
 * The network's subclass asks for the ad in requestAd and reports back through onLoaded or
 * onFailedToLoad.
 */
abstract class RewardedAd<AD, ERROR> {

    var rewardedAd: AD? = null

    var pendingAd: AD? = null

    var isLoading = false

    /** Set when the user earned the reward during the current show. */
    var rewardEarned = false

    var callback: RewardedAdCallback<*, *>? = null

    /**
     * Loads one ad. Without ads (ad-free or premium) nothing is asked for and the load fails.
     */
    fun load(context: Context, adUnitId: String) {
        if (!AdManager.instance.isAdsEnabled()) {
            onFailedToLoad(null)
            return
        }
        isLoading = true
        requestAd(context, adUnitId)
    }

    protected abstract fun requestAd(context: Context, adUnitId: String)

    @Suppress("UNCHECKED_CAST")
    fun onLoaded(ad: AD) {
        isLoading = false
        rewardedAd = ad
        (callback as RewardedAdCallback<AD, ERROR?>?)?.run {
            createNewRewardedAd(ad)
            onRewardedAdLoaded()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onFailedToLoad(error: ERROR?) {
        isLoading = false
        (callback as RewardedAdCallback<AD, ERROR?>?)?.onRewardedAdFailedToLoad(error)
    }
}
