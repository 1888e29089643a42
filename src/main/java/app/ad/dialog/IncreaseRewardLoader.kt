package app.ad.dialog

import app.ads.AdmobRewardedAd
import app.ads.RewardedAdCallback

object IncreaseRewardLoader {

    @JvmField
    val rewardedAd = AdmobRewardedAd()

    fun loadIncreaseRewardAd(callback: RewardedAdCallback<*, *>?) {
        val message = "loadIncreaseRewardAd increaseTimeRewardAd: ${rewardedAd.rewardedAd}  loading: ${rewardedAd.isLoading}"
        // The callback is replaced on every call, even when an ad is already held or loading.
        rewardedAd.callback = callback
        // Loading is marked only when no ad is held and no load is already in flight.
        if (rewardedAd.rewardedAd == null && !rewardedAd.isLoading) {
            rewardedAd.isLoading = true
            val loadingMessage = "loadIncreaseRewardAd increaseTimeRewardAd: ${rewardedAd.rewardedAd}  loading: ${rewardedAd.isLoading}"
        }
    }
}
