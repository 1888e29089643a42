/*
 * Base for interstitial ad handling: showInterAd either goes straight to the callback or hands the
 * show to InterstitialAdManager with a new loading dialog, while subclasses implement loading. The
 * click counters live in the companion and are shared by every instance.
 */
package com.prirara.whatsapp.status.saver.download.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.admob.interstitial.InterstitialAdManager
import app.ads.admob.interstitial.InterstitialShowCallback
import app.download.ui.dialog.LoadingDialog2
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R

abstract class InterAdManager {

    @JvmField
    var pendingCount = 0

    fun showInterAd(
        activity: Activity,
        placement: String,
        showWaitDialog: Boolean,
        callback: InterstitialShowCallback
    ) {
        // When MyApp.isReady() is true no ad is shown and the callback runs at once with false.
        if (MyApp.isReady()) {
            callback.nextActionAfterClosedOrFailed(false)
            return
        }
        if (MyApp.isReady()) {
            callback.nextActionAfterClosedOrFailed(false)
        } else {
            // A requested wait dialog gives show type 1, otherwise 2.
            val showType = if (showWaitDialog) 1 else 2
            InterstitialAdManager.getInstance().showAdWithRequest(
                activity,
                placement,
                LoadingDialog2(activity, R.layout.dialog_loading2).also {
                    // The new dialog is also stored in LoadingDialog2.instance, replacing any
                    // earlier reference.
                    LoadingDialog2.instance = it
                },
                1000L,
                showType,
                true,
                callback
            )
        }
    }

    abstract fun loadInterAd(
        activity: Activity,
        placement: String,
        callback: InterstitialShowCallback?
    )

    init {
        Handler(Looper.getMainLooper())
    }

    @JvmField
    var isShowing = false

    companion object {

        @JvmField
        var clickSingleSaveCount = 0

        @JvmField
        var clickSingleSaveCountV26 = 0

        @JvmField
        var clickSaveCount = 0
    }
}
