package com.prirara.whatsapp.status.saver.download.ad

import app.ads.AdmobRewardedAd
import app.ads.RewardedAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenCallback constructor(
    private val rewardedAd: AdmobRewardedAd,
    private val showAdCallback: RewardedAdListener
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // A failure to show is reported like a dismissal, so the caller follows one path for both.
        showAdCallback.onRewardedAdClosed(rewardedAd.rewardEarned)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The reward counts only if the user earned it during the show.
        showAdCallback.onRewardedAdClosed(rewardedAd.rewardEarned)
    }
}
