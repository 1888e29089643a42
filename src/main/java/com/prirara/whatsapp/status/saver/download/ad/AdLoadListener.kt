/*
 * Bridges load events to an AbsAd: each callback first updates the ad's loading, loaded and failed
 * flags, then forwards the event to every listener in its adListeners.
 */
package com.prirara.whatsapp.status.saver.download.ad

class AdLoadListener constructor(private val outer: AbsAd) : AbsAd.ADListener {

    override fun isLoaded() {
        var absAd = outer
        absAd.mIsAdLoaded = true
        absAd.mLoadFailed = false
        absAd.mLoading = false
        for (listener in absAd.adListeners) {
            listener.isLoaded()
        }
    }

    override fun isFailed() {
        var absAd = outer
        absAd.mIsAdLoaded = false
        absAd.mLoadFailed = true
        absAd.mLoading = false
        for (listener in absAd.adListeners) {
            listener.isFailed()
        }
    }

    /**
     * An impression only clears mLoading; the loaded and failed flags stay as they were.
     */
    override fun onImpressionSuccess() {
        outer.mLoading = false
        for (it in outer.adListeners) it.onImpressionSuccess()
    }
}
