/*
 * Shows the trial countdown as a clickable clock and lets the user earn more trial time through
 * ads. CountdownManager pushes text through onTimeUpdated, which sets the clock label and restores
 * the default grey look. tryShowRewardAd shows the shared increase-reward ad if one is cached.
 * Otherwise it checks the network, shows a loading dialog and loads an ad, falling back to an
 * interstitial on load failure or when the dialog reports onExceed. An earned reward, or a closed
 * or failed interstitial, leads to addTrialTime, which adds twelve hours to
 * CountdownManager.remainingMillis, saves the total and dispatches it.
 */
package com.prirara.whatsapp.status.saver.download.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ad.dialog.CountdownManager
import app.ad.dialog.IncreaseRewardLoader
import app.ad.dialog.PremiumDialogListener
import app.ad.dialog.TimeUpdateListener
import app.ad.dialog.TrialClockClickListener
import app.ads.RewardedAdCallback
import app.ads.RewardedAdListener
import app.ads.admob.interstitial.InterstitialShowCallback
import app.ads.admob.interstitial.InterstitialAdManager
import app.ads.helper.InterAdHelper
import app.ui.activities.ActivityStack
import app.util.ToastUtil
import ads.core2.AdErrorInfo
import ads.core2.ValueHolder
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.ad.AdmobFullScreenCallback
import com.prirara.whatsapp.status.saver.download.ad.AdmobRewardCallback
import com.prirara.whatsapp.status.saver.download.ad.IncreaseRewardShowCallback
import com.prirara.whatsapp.status.saver.download.databinding.LayoutTimeClockBinding
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.ui.activity.PremiumActivity
import com.prirara.whatsapp.status.saver.download.ui.dialog.AdLoadingDialog2

class TrialTimeClockLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    TimeUpdateListener {
    /**
     * This is declared before the init block so the binding exists when init calls resetViews,
     * because property initializers and init blocks run in source order.
     */
    private val binding: LayoutTimeClockBinding = LayoutTimeClockBinding.bind(
        ViewGroup.inflate(
            context, R.layout.layout_time_clock, this
        )
    )

    init {
        CountdownManager.dispatchRemainingTime()
        setOnClickListener(TrialClockClickListener(this))
        resetViews()
    }

    /**
     * Puts the clock in its plain state. onTimeUpdated calls this after every update, so each
     * update ends with the spacer and alarm icon hidden and the grey colours applied.
     */
    fun resetViews() {
        binding.spacer.setVisibility(GONE)
        binding.alarmIcon.setVisibility(GONE)
        binding.clockContainer.setSelected(false)
        binding.clockText.setTextColor(ContextCompat.getColor(getContext(), R.color.top_toolbar_text_grey_color))
        binding.clockIcon.setColorFilter(Color.argb(255, 143, 135, 135))
    }

    override fun onTimeUpdated(
        digit1: String,
        digit2: String,
        digit3: String,
        digit4: String,
        time: String
    ) {
        val stringResId: Int
        // Chooses between two format strings. When digit1 and digit2 are both "0", the first is
        // used; for example, "1" and "0" pick the second. Either string is filled with time.
        stringResId = if (digit1 == "0" && digit2 == "0") {
            2131886924
        } else {
            2131886923
        }
        context.getString(stringResId, time)
        binding.clockText.setText(context.getString(stringResId, time))

        resetViews()
    }

    /**
     * Wires callbacks onto the shared IncreaseRewardLoader.rewardedAd and shows it on the top
     * activity. If there is no ad or no top activity, nothing is shown.
     */
    private fun showRewardAd() {
        val listener: RewardedAdListener = object : RewardedAdListener() {
            override fun onUserEarnedReward() {
            }

            override fun onRewardedAdClosed(rewardEarned: Boolean) {
                super.onRewardedAdClosed(rewardEarned)
                // Time is added only when the ad closes with a reward earned; closing early adds
                // nothing.
                if (rewardEarned) {
                    addTrialTime(this@TrialTimeClockLayout)
                }
            }
        }
        val rewardedAd = IncreaseRewardLoader.rewardedAd
        val showCallback = IncreaseRewardShowCallback(rewardedAd, listener)
        val rewardedCallback = AdmobRewardCallback(rewardedAd, showCallback)
        val admobAd = rewardedAd.rewardedAd
        if (admobAd != null) {
            admobAd.setFullScreenContentCallback(AdmobFullScreenCallback(rewardedAd, showCallback))
        }
        if (rewardedAd.rewardedAd != null) {
            // The flag is cleared before each show so a reward from an earlier show does not count
            // for this one.
            rewardedAd.rewardEarned = false
            val activity = ActivityStack.getTopActivity()
            if (activity != null) {
                rewardedAd.rewardedAd!!.show(activity, rewardedCallback)
            }
        }
    }

    private var loadingDialog: AdLoadingDialog2? = null


    fun showWatchAdDialog() {
        val dialog = WatchAdDialog.Builder(context)
            .setCallback(object : PremiumDialogListener {
                override fun onWatch() {
                    tryShowRewardAd()
                }

                override fun onDismiss() {}
                override fun onClickPremium() {
                    context.startActivity(Intent(context, PremiumActivity::class.java))
                }
            })
        dialog.show()
    }

    /**
     * Fast path: a cached ad is shown at once, with no network check and no loading dialog.
     */
    fun tryShowRewardAd() {
        val rewardedAd = IncreaseRewardLoader.rewardedAd.rewardedAd
        if (rewardedAd != null) {
            showRewardAd()
            return
        }
        val context = context
        if (context != null) {
            // A missing ConnectivityManager also leaves networkInfo null, so it ends with the same
            // toast and return.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isAvailable) {
                ToastUtil.showToast(R.string.network_unavailable, Toast.LENGTH_SHORT)
                return
            }
        }
        // Any earlier dialog still showing is dismissed first, since loadingDialog holds only one
        // reference.
        dismissLoadingDialog()
        val activity = ActivityStack.getTopActivity() ?: return
        loadingDialog = AdLoadingDialog2.showDialog(activity, 5000L, object : AdLoadingDialog2.OnLoadingCallBack {
            // The shared holder's callback, ad and pending ad are cleared before falling back to
            // the interstitial, so the next tryShowRewardAd finds no cached ad and loads again.
            override fun onExceed() {
                val rewardedAd = IncreaseRewardLoader.rewardedAd
                rewardedAd.callback = null
                rewardedAd.rewardedAd = null
                rewardedAd.pendingAd = null
                tryShowInterAd(this@TrialTimeClockLayout)
            }

            override fun onDismiss() {}
        })
        IncreaseRewardLoader.loadIncreaseRewardAd(object : RewardedAdCallback<Any?, Any?>() {
            override fun createNewRewardedAd(ad: Any?) {
                val s = "tryLoadRewardAd createNewRewardedAd ad: $ad"
            }

            override fun onRewardedAdFailedToLoad(loadAdError: Any?) {
                super.onRewardedAdFailedToLoad(loadAdError)
                dismissLoadingDialog()
                tryShowInterAd(this@TrialTimeClockLayout)
            }

            override fun onRewardedAdLoaded() {
                super.onRewardedAdLoaded()
                dismissLoadingDialog()
                showRewardAd()
            }
        })
    }

    /**
     * The dialog is dismissed and forgotten only while it is showing; a reference to a dialog that
     * is no longer showing is kept.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.run {
            dismiss()
            loadingDialog = null
        }
    }

    companion object{
        const val defaultValue = 0
        /**
         * Interstitial fallback. With no interstitial loaded, it only requests one under
         * "Inter_IncreaseTime" and shows a toast, adding no time. With one loaded, it requests it
         * with a callback that adds time.
         */
        fun tryShowInterAd(timerLayout: TrialTimeClockLayout?) {
            val activity = ActivityStack.getTopActivity()
            if (activity != null) {
                if (!InterstitialAdManager.getInstance().isAnyAdLoaded()) {
                    InterAdHelper.interAdManager.loadInterAd(
                        activity,
                        "Inter_IncreaseTime",
                        null
                    )
                    ToastUtil.showToast(R.string.ad_is_initializing, Toast.LENGTH_SHORT)
                } else {
                    InterAdHelper.interAdManager.loadInterAd(
                        activity,
                        "Inter_IncreaseTime",
                        object : InterstitialShowCallback() {
                            // This runs addTrialTime whether the interstitial closed or failed,
                            // because afterClosed is not checked.
                            override fun nextActionAfterClosedOrFailed(afterClosed: Boolean) {
                                addTrialTime(timerLayout)
                            }

                            override fun beforeShowIfLoaded(valueHolder: ValueHolder<Any?>) {}
                            override fun onAdShowed() {}
                            override fun onAdClicked() {}
                            override fun onAdImpression() {}
                            override fun onAdClosed() {}
                            override fun onAdFailedToShow(errorInfo: AdErrorInfo?) {}
                        })
                }
            }
        }

        /**
         * Works on the shared CountdownManager state rather than on the layout, so a null
         * timerLayout still gets time added.
         */
        private fun addTrialTime(timerLayout: TrialTimeClockLayout?) {
            // A negative value is reset first so the added hours are not reduced. 43200000 ms is
            // 12 × 60 × 60 × 1000. For example, -5000 becomes 0 and then 43200000, while 1000
            // becomes 43201000.
            if (CountdownManager.remainingMillis < 0) {
                CountdownManager.remainingMillis = 0L
            }
            // thêm 12 giờ
            CountdownManager.remainingMillis = CountdownManager.remainingMillis + 43200000L
            DateHelper.putLongPref(
                MyApp.appInstance,
                "VALUABLE_TIME_MILLIS",
                CountdownManager.remainingMillis
            )
            // After the total is saved under "VALUABLE_TIME_MILLIS", it is pushed out through
            // CountdownManager. A fresh increase-reward ad is then requested with no callback, so
            // a later tryShowRewardAd can use the fast path.
            CountdownManager.dispatchRemainingTime()
            IncreaseRewardLoader.loadIncreaseRewardAd(null)
        }
    }
}
