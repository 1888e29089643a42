/*
 * Base frame-layout view for ads: subclasses supply init, load, show and release, while the shared
 * flags and listener list record load state. AdLoadListener updates those flags and forwards each
 * event to adListeners. isAdValid uses the view's tag as a key into BannerAdManager's cache.
 */
package com.prirara.whatsapp.status.saver.download.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.banner.CachedAdEntry
import ads.banner.BannerAdManager
import app.ads.AdResource
import java.util.ArrayList

abstract class AbsAd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    abstract fun initAd(activity: Activity, adId: AdResource, listener: ADListener?)

    abstract fun show()

    abstract fun load()

    abstract fun release()

    var activity: Activity? = null

    var mLoadFailed = false

    var mIsAdLoaded = false

    var mLoading = false

    var adListeners: MutableList<ADListener> = ArrayList()

    var adIdWrapper: AdResource? = null

    open fun isAdValid(): Boolean {
        val manager: BannerAdManager = BannerAdManager.INSTANCE
        var valid = false
        // With no tag there is no cache key, so the ad counts as invalid.
        if (this.tag != null) {
            this.tag.toString().also { tagKey ->
                var entry = manager.getLoader(tagKey) as CachedAdEntry
                // Valid only when getCount for this request and key is exactly 1 and the entry is
                // not stale; a count of 0 or 2 gives false.
                if (manager.getCount(
                        entry.adRequest,
                        tagKey
                    ) == 1 && !manager.isStale(entry)
                ) {
                    valid = true
                }
            }
        }
        return valid
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

    interface ADListener {

        fun isLoaded()

        fun isFailed()

        fun onImpressionSuccess()
    }
}
