/*
 * bindAd puts the ad and, when asked, the referral card into two stacked containers. It then adds
 * a listener that posts colour and visibility updates when the load ends, and only then starts the
 * load. The pause, resume and destroy calls forward the current ad to BannerAdManager. onDraw
 * fills the whole view with paint before the children draw.
 */
package com.prirara.whatsapp.status.saver.download.ad

import ads.banner.BannerAdManager
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.ads.AdResource
import app.ads.BannerColorUpdater
import app.ads.BannerVisibilityUpdater
import com.prirara.whatsapp.status.saver.download.R

/**
 * The banner slot of a screen: it holds a banner or rectangle ad (an AbsAd) and, as the fallback,
 * the cross-promotion card (an InternalReferralView). The card shows until the ad has loaded, and
 * stays when the ad fails.
 */
class NativeBannerProvider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Fills the background, in the colour of the side that shows. */
    @JvmField
    val paint = Paint().apply { color = Color.TRANSPARENT }

    /**
     * A colour resource id, not a colour value.
     */
    @JvmField
    @ColorRes
    var adColorRes: Int = R.color.banner_ad_background

    @JvmField
    @ColorRes
    var referralColorRes: Int = R.color.banner_referral_background

    @JvmField
    var adContainer: FrameLayout? = FrameLayout(context)

    @JvmField
    var referralContainer: ViewGroup? = FrameLayout(context)

    var adView: AbsAd? = null

    init {
        // A FrameLayout skips onDraw unless this is cleared, and the background fill would then
        // never paint.
        setWillNotDraw(false)
        // The referral container is added first, so the ad container sits above it and covers it
        // once filled.
        addView(referralContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(adContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindAd(
        activity: Activity,
        adResource: AdResource,
        adView: AbsAd,
        referralView: InternalReferralView,
        isNeedReferral: Boolean
    ) {
        this.adView = adView
        // Both containers are cleared first so that rebinding replaces the old views instead of
        // stacking new ones.
        adContainer?.removeAllViews()
        adContainer?.addView(adView)
        referralContainer?.removeAllViews()
        // With isNeedReferral false, the referral container stays empty and a failed load changes
        // nothing.
        if (isNeedReferral) {
            referralContainer?.addView(referralView)
            BannerVisibilityUpdater(this).run()
        }
        // The updates go through post, so they run on the view's UI thread whichever thread
        // reports the result.
        adView.adListeners.add(object : AbsAd.ADListener {
            override fun isLoaded() {
                post(BannerColorUpdater(this@NativeBannerProvider))
            }

            override fun isFailed() {
                if (isNeedReferral) {
                    post(BannerVisibilityUpdater(this@NativeBannerProvider))
                }
            }

            override fun onImpressionSuccess() {}
        })
        // The listener is already attached here, so even an immediate result reaches it.
        adView.initAd(activity, adResource, AdLoadListener(adView))
    }

    fun loadAd(
        activity: Activity,
        adResource: AdResource,
        adView: AbsAd,
        referralView: InternalReferralView,
        isNeedReferral: Boolean
    ) = bindAd(activity, adResource, adView, referralView, isNeedReferral)

    /**
     * Each lifecycle call does nothing before the first bindAd, while adView is still null.
     */
    fun pauseAd() {
        adView?.let { BannerAdManager.INSTANCE.pauseAd(it) }
    }

    fun resumeAd() {
        adView?.let { BannerAdManager.INSTANCE.resumeAd(it) }
    }

    fun destroyAd() {
        adView?.let { BannerAdManager.INSTANCE.destroyAd(it) }
    }

    fun pause() = pauseAd()

    fun resume() = resumeAd()

    fun destroy() = destroyAd()

    override fun onDraw(canvas: Canvas) {
        // The fill comes before super.onDraw, so the view's own drawing lands above it. paint
        // starts transparent, so nothing shows until its colour is changed.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        super.onDraw(canvas)
    }
}
