/*
 * Loads a rewarded ad through the Google Mobile Ads SDK and passes the result to the inherited
 * handlers: onLoaded with the ad on success, onFailedToLoad with the LoadAdError on failure.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.prirara.whatsapp.status.saver.download.ad.RewardedAd

class AdmobRewardedAd : RewardedAd<com.google.android.gms.ads.rewarded.RewardedAd, LoadAdError>() {

    override fun requestAd(context: Context, adUnitId: String) {
        // The request allows up to 60000 ms (60 seconds) of HTTP time before the load fails.
        val request = AdRequest.Builder().setHttpTimeoutMillis(60000).build()
        com.google.android.gms.ads.rewarded.RewardedAd.load(context, adUnitId, request, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: com.google.android.gms.ads.rewarded.RewardedAd) {
                onLoaded(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                onFailedToLoad(error)
            }
        })
    }

    companion object{
        const val typeId: Int = 0
    }
}
