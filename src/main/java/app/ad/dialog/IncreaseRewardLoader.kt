package app.ad.dialog

import ads.core.AdLoadState
import app.ads.AdmobRewardedAd
import app.ads.RewardedAdCallback
import app.ads.support.BaseApplication

object IncreaseRewardLoader {

    @JvmField
    val rewardedAd = AdmobRewardedAd()

    /** The rewarded ad unit; its id is hidden like every other unit id of the app. */
    @JvmField
    val adUnit = AdLoadState("")

    fun loadIncreaseRewardAd(callback: RewardedAdCallback<*, *>?) {
        // The callback is replaced on every call, even when an ad is already held or loading.
        rewardedAd.callback = callback
        // A load starts only when no ad is held and no load is already in flight.
        if (rewardedAd.rewardedAd == null && !rewardedAd.isLoading) {
            rewardedAd.isLoading = true
            rewardedAd.load(BaseApplication.appContext, adUnit.name)
        }
    }
}
