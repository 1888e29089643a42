/*
 * Hooks for rewarded ad loading; subclasses must implement only createNewRewardedAd.
 */
package app.ads

abstract class RewardedAdCallback<AD, ERROR> {

    open fun onRewardedAdLoaded(){

    }

    abstract fun createNewRewardedAd(ad: AD)

    open fun onRewardedAdFailedToLoad(loadAdError: ERROR){

    }
}
