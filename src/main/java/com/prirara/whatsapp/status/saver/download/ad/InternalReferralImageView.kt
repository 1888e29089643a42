/*
 * Shows a promoted app's small logo with an ad badge laid over it, and makes the whole view
 * clickable. During init it adds both images, lets SuitSelector pick one of two suits, swaps the
 * icon for that suit's small logo, and attaches a click listener built with this view.
 */
package com.prirara.whatsapp.status.saver.download.ad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.prirara.whatsapp.status.saver.download.R
import app.ads.ReferralImageClickListener
import app.ads.Suit
import app.ads.SuitSelector

class InternalReferralImageView(context: Context,attrs: AttributeSet?) : FrameLayout(context,attrs,0,0) {

    /**
     * The parent's XML attributes are passed to both child image views, so attributes set on this
     * view also apply to each image.
     */
    val iconImageView = AppCompatImageView(context,attrs)
    val badgeImageView = AppCompatImageView(context,attrs)
    /**
     * Starts as the recover suit, and init replaces it with the selector's pick; it holds the suit
     * whose logo the icon shows.
     */
    var currentConfig = SuitSelector.recoverSuit

    init {
        with(iconImageView){
            setImageResource(R.drawable.ic_icon_image_support)
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            this@InternalReferralImageView.addView(this)
        }
        with(badgeImageView){
            setImageResource(R.drawable.ic_ad_logo)
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            // addView replaces the MarginLayoutParams with FrameLayout.LayoutParams, so the
            // gravity cast that follows only succeeds after this call; END puts the badge on the
            // end edge over the icon.
            this@InternalReferralImageView.addView(this)
            (layoutParams as? LayoutParams)?.gravity = Gravity.END
        }
        // Only these two suits are candidates here. The support drawable set on the icon above
        // stays only until the picked suit's small logo replaces it.
        val options = mutableListOf<Suit>(SuitSelector.recoverSuit, SuitSelector.dualSpaceSuit)
        // Pick the suit to promote from the candidates
        currentConfig = SuitSelector.pickAvailableSuit(context, options)
        // change icon
        iconImageView.setImageResource(currentConfig.smallLogo)
        setOnClickListener(ReferralImageClickListener(this))
    }
}
