package com.prirara.whatsapp.status.saver.download.ad

import app.ads.AdmobRewardedAd
import app.ads.RewardedAdListener

/**
 * Stands between a shown rewarded ad and the caller's listener: the shown ad is used up when it
 * closes, and the caller learns whether the reward was earned.
 */
class IncreaseRewardShowCallback(
    private val rewardedAd: AdmobRewardedAd,
    private val listener: RewardedAdListener
) : RewardedAdListener() {

    override fun onUserEarnedReward() {
        listener.onUserEarnedReward()
    }

    override fun onRewardedAdClosed(rewardEarned: Boolean) {
        rewardedAd.rewardedAd = null
        listener.onRewardedAdClosed(rewardEarned)
    }
}
