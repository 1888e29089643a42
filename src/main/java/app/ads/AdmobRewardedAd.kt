package app.ads

import com.google.android.gms.ads.LoadAdError
import com.prirara.whatsapp.status.saver.download.ad.RewardedAd

/**
 * Binds the generic rewarded ad base to the Google Mobile Ads rewarded ad and its load error type.
 */
class AdmobRewardedAd : RewardedAd<com.google.android.gms.ads.rewarded.RewardedAd, LoadAdError>() {

    companion object{
        const val typeId: Int = 0
    }
}
