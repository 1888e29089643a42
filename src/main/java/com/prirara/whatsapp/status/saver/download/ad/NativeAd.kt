/*
 * Native ad view that works with the NativeAdLoader singleton, keyed by the string form of this
 * view's tag. initAd resets the loaded and failed flags and starts a load, reporting failures to
 * the stored ADListener. release stores a weak reference to this view on the loader's config for
 * the key, then either re-delivers an existing ad or detaches and reloads. show cancels a request
 * whose ready flag is explicitly false and detaches the key. load removes the key's state,
 * destroys and unregisters the ad, and clears the view link that release set. setNativeAd maps a
 * Google native ad's media, icon, headline, body, rating and call to action onto view slots.
 */
package com.prirara.whatsapp.status.saver.download.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import ads.core.AdManager
import ads.core.ByteStrings
import ads.core2.AdErrorInfo
import ads.core2.ValueHolder
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdListener
import app.ads.nativead.NativeAdLoader
import app.ads.nativead.NativeAdWrapper
import app.ads.AdResource
import java.lang.ref.WeakReference

class NativeAd protected constructor() : AbsAd() {
    /**
     * Set to the activity passed to initAd and passed on to the loader; it holds that activity
     * strongly.
     */
    var adContext: Context? = null
    /**
     * Receives isFailed when the load started in initAd fails.
     */
    var listener: AbsAd.ADListener? = null

    companion object

    private fun setNativeAd(ad: com.google.android.gms.ads.nativead.NativeAd?) {
        // None of these views is ever bound, so each reference is null
        val adView: NativeAdView? = null
        val mediaView: MediaView? = null
        val mediaContainer: FrameLayout? = null
        val iconView: ImageView? = null
        val titleView: TextView? = null
        val adLabelView: TextView? = null
        val headlineView: TextView? = null
        val bodyView: TextView? = null
        val ratingBar: RatingBar? = null
        val ratingTextView: TextView? = null
        val callToActionView: TextView? = null
        // An ad without media content returns before any view is touched.
        if (ad == null || ad.mediaContent == null) {
            return
        }
        adView!!.mediaView = mediaView
        // Fix image view aspect ratio
        val mediaContent = ad.mediaContent
        // The fallback equals the 16:9 threshold, so a missing ratio never triggers the resize
        // below.
        val mediaContentAspectRatio = mediaContent?.aspectRatio ?: (16f / 9f)
        // Only media wider than 16:9 has its container height fixed. For example, ratio 2.0 on a
        // 1080px screen with a 16px dimension gives width 1080 − 32 = 1048 and height 524.
        if (mediaContentAspectRatio > 16f / 9f) {
            // Width is the limiting factor.
            val mediaViewWidth = DateHelper.getScreenWidth() - resources.getDimension(
                R.dimen.native_media_view_width) * 2
            val mediaViewHeight = mediaViewWidth / mediaContentAspectRatio
            mediaContainer!!.layoutParams.height = mediaViewHeight.toInt()
        }

        // Set icon views
        var icon = ad.icon
        if (icon != null) {
            adView!!.iconView = iconView
            iconView!!.setImageDrawable(icon.getDrawable())
        } else {
            iconView!!.visibility = View.GONE
        }


        // Set text views
        val headline = ad.headline
        val body = ad.body
        val rate = ad.starRating

        // A positive star rating shows the rating bar and text; a null or zero rating hides both.
        if (rate != null && rate > 0) {
            titleView!!.visibility = View.GONE
            adLabelView!!.visibility = View.GONE
            adView!!.headlineView = headlineView
            headlineView!!.text = headline
            if (body != null) {
                adView!!.bodyView = bodyView
                bodyView!!.text = body
            } else {
                bodyView!!.visibility = View.GONE
            }
            adView!!.starRatingView = ratingBar
            ratingBar!!.rating = rate.toFloat()
            // The text shows the raw Double, so a rating of 4.5 displays as "4.5".
            ratingTextView!!.text = rate.toString()
        } else {
            titleView!!.visibility = View.GONE
            adLabelView!!.visibility = View.GONE
            ratingBar!!.visibility = View.GONE
            ratingTextView!!.visibility = View.GONE
            adView!!.headlineView = headlineView
            headlineView!!.text = headline
            if (body != null) {
                adView!!.headlineView = bodyView
                bodyView!!.text = body
            } else {
                bodyView!!.visibility = View.GONE
            }
        }


        // Set button views
        val callToAction = ad.callToAction
        // When the ad has no call to action, the button view is left unchanged.
        if (callToAction != null) {
            adView!!.callToActionView = callToActionView
            callToActionView!!.text = callToAction
        }
    }

    override fun initAd(activity: Activity, adIdWrapper: AdResource, listener: AbsAd.ADListener?) {
        adContext = activity
        // Both flags are cleared before the request, so a previous failure does not carry over
        // into this load.
        setMIsAdLoaded(false)
        setMLoadFailed(false)
        this.listener = listener
        val adLoader = NativeAdLoader.instance
        // The config carries the ad ids, placement, this view and the loader's shared native
        // options.
        adLoader.loadNativeAd(adContext, NativeAdConfig(
            adIdWrapper.adIds,
            adIdWrapper.placement,
            this,
            adLoader.getAdConfig().nativeOptions,
            false
        ), object:NativeAdListener{
            override fun onAdLoaded(ad: ValueHolder<com.google.android.gms.ads.nativead.NativeAd>?) {
            }

            override fun onAdFailedToLoad(error: AdErrorInfo?) {
                setMIsAdLoaded(false)
                setMLoadFailed(true)
                // Copying the mutable property into a local val allows the null check to
                // smart-cast it.
                val listener = this@NativeAd.listener
                if (listener != null) {
                    listener.isFailed()
                }
            }

            override fun onAdImpression() {

            }

            override fun onAdClosed() {

            }

            override fun onAdOpened() {

            }

            override fun onAdClicked() {

            }
        })
    }

    override fun load() {
        val factory = NativeAdLoader.instance
        ByteStrings.xorDecode(byteArrayOf(), byteArrayOf())
        // The string form of the view's tag is the key for every loader lookup; with no tag,
        // nothing is released.
        val key = tag?.toString()
        if (key == null) return

        synchronized(factory) {
            factory.pendingTags.remove(key)
        }
        // Removing the state here means a second call for the same key returns at this point and
        // does nothing more.
        val cfg = synchronized(factory) {
            factory.loadStates.remove(key)
        } as NativeAdConfig? ?: return

        val ad = factory.findAd(cfg.adRequest, key) as com.google.android.gms.ads.nativead.NativeAd?

        factory.removeTag(key)

        // When the loader config is enabled, an ad is destroyed and unregistered only if no load
        // is in flight for its request. When disabled, the ad is destroyed if present and
        // unregistered unconditionally.
        if (factory.getAdConfig().enabled) {
            if (!factory.isLoading(cfg.adRequest) && ad != null) {
                factory.markDestroyed(cfg.adRequest)
                ad.destroy()
                factory.unregisterAd(cfg.adRequest, key)
                factory.unregisterState(cfg.adRequest, key)
                synchronized(factory) {
                    factory.activeStates.remove(cfg.adRequest)
                }
            }
        } else {
            ad?.destroy()
            factory.unregisterAd(cfg.adRequest, key)
            factory.unregisterState(cfg.adRequest, key)
        }

        // Clears the tag on the view that release linked through the weak reference, then drops
        // the reference.
        cfg.viewRef?.let { ref ->
            ref.get()?.tag = null
            cfg.viewRef = null
        }

        // The view entry for the key is removed even when no ad was found.
        synchronized(factory) {
            factory.adViews.remove(key)
        }
    }

    override fun show() {
        val factory = NativeAdLoader.instance
        ByteStrings.xorDecode(byteArrayOf(), byteArrayOf())
        val key = tag?.toString() ?: return
        val info = factory.getConfig(key)
        if (info != null) {
            // Only an explicit FALSE cancels; a missing flag or TRUE leaves the request running.
            if (factory.getAdConfig().enabled && factory.readyFlags[info.adRequest] != null &&
                java.lang.Boolean.FALSE == factory.readyFlags[info.adRequest]) {
                factory.readyFlags.remove(info.adRequest)
                factory.cancelAd(AdManager.instance.getContext(), info.adRequest, info.unitId)
            }
            // The key is detached whenever a config exists for it, whether or not anything was
            // cancelled.
            factory.detachTag(info.adRequest, key)
        }
    }

    override fun release() {
        val factory = NativeAdLoader.instance
        ByteStrings.xorDecode(byteArrayOf(), byteArrayOf())
        // With ads disabled app-wide the view is hidden and nothing else happens.
        if (!AdManager.instance.isAdsEnabled()) {
            visibility = View.GONE
            return
        }
        if (!factory.getAdConfig().enabled) return

        val key = tag?.toString() ?: return
        val states = factory.getConfig(key)

        if (states != null) {
            // A weak reference lets the config point back at this view without keeping it alive;
            // load later clears its tag through it.
            states.viewRef = WeakReference(this)

            // Nothing more happens when this key is already the tag attached to the request.
            if (key != factory.getTagFor(states.adRequest)) {
                val attachedKey = factory.getTagFor(states.adRequest)
                val age = System.currentTimeMillis() - states.adRequest.lastLoadTime
                // needsReload is false only when the last load is at least 30000 ms old and the
                // config has not expired. For example, age 45000 and not expired gives false,
                // while age 10000 gives true.
                val needsReload = !(age >= 30000 && !factory.isExpired(states))

                // This is an identity comparison, so an equal but distinct object still triggers
                // resetListener.
                if (factory.getCurrentIndex() !== factory.getListener(key)) {
                    factory.resetListener(factory.getListener(key))
                }

                if (key == attachedKey) {
                    // Load status 0 returns without reloading.
                    if (factory.getLoadStatus(states.adRequest, key) == 0) {
                        return
                    }
                    if (!needsReload) {
                        if (factory.getListener(key) != null && factory.getLoadStatus(states.adRequest, key) == 1) {
                            ByteStrings.xorDecode(byteArrayOf(), byteArrayOf())
                            // A loader is started only when none is pending for the request, so
                            // repeated calls do not stack loads.
                            if (factory.pendingLoaders[states.adRequest] == null) {
                                factory.loadAdInto(AdManager.instance.getContext(), states, factory.getListener(key))
                            }
                            // The found ad, possibly null, is wrapped and handed straight to the
                            // key's listener as loaded.
                            val ad = factory.findAd(states.adRequest, key) as com.google.android.gms.ads.nativead.NativeAd?
                            (factory.getListener(key) as NativeAdListener).onAdLoaded(NativeAdWrapper(ad))
                        }
                        return
                    }
                }

                // Reload
                factory.detachTag(states.adRequest, key)
                // The config's refresh flag carries needsReload into the new load, which uses the
                // key's own listener.
                states.refresh = needsReload
                factory.loadNativeAd(AdManager.instance.getContext(), states, factory.getListener(key))
            }
        }
    }

}
