/*
 * Marks the rewarded ad as earned, then tells the show listener when the user earns a reward.
 */
package com.prirara.whatsapp.status.saver.download.ad

import app.ads.AdmobRewardedAd
import app.ads.RewardedAdListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class AdmobRewardCallback constructor(
    private val rewardedAd: AdmobRewardedAd,
    private val showAdCallback: RewardedAdListener
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Set first so a later close reports rewardEarned as true.
        rewardedAd.rewardEarned = true
        showAdCallback.onUserEarnedReward()
    }
}
