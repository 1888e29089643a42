package app.ads

abstract class RewardedAdListener {

    open fun onRewardedAdClosed(rewardEarned: Boolean) {
        // It is a callback, you may not use this method. Therefore, implementation of this method is optional.
    }

    /**
     * The only required callback; subclasses must handle granting the reward here.
     */
    abstract fun onUserEarnedReward()
}
