/*
 * Builds a card that promotes one suit picked from four candidates, inflated from
 * layout_in_push_ads_view. Init fills either an image-style or a text-style content block,
 * depending on useImageLayout. Clicks on the close, image call-to-action and text call-to-action
 * views go to listener objects built with this view. openReferral logs a click event for two of
 * the suits, launches the promoted package or falls back to its Play Store page, then notifies
 * onInternalReferral.
 */
package com.prirara.whatsapp.status.saver.download.ad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutInPushAdsViewBinding
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.app.sdk.common.analytics.AnalyticsHelper
import app.ui.activities.ActivityStack
import app.ads.ReferralViewActionListener
import app.ads.ReferralViewCloseListener
import app.ads.ReferralViewDismissListener
import app.ads.Suit
import app.ads.SuitSelector

/**
 * useImageLayout is read only during init, so changing it afterwards does not switch the visible
 * content block.
 */
class InternalReferralView @JvmOverloads constructor(var useImageLayout:Boolean = true,context:Context,attrs: AttributeSet? = null, defStyleAttr:Int = 0, defStyleRes:Int = 0) :
	ConstraintLayout(context,null,defStyleAttr,defStyleRes) {
     companion object

    val binding: LayoutInPushAdsViewBinding
    /**
     * Called at the end of every openReferral that finds a top activity, whether the package was
     * launched or the Play Store opened.
     */
    var onInternalReferral: OnInternalReferral? = null
    /**
     * Used only until init overwrites it with the selector's pick; openReferral uses its
     * packageName for both analytics and launching.
     */
    var referralConfig = SuitSelector.speakerSuit


    fun openReferral(){
        // With no activity on the stack nothing happens: no analytics event, no launch and no
        // callback.
        val activity = ActivityStack.getTopActivity()?:return
        // Only the recover and dual space suits log a click event; the speaker and equalizer suits
        // fall through with no event.
        when(referralConfig.packageName){
            SuitSelector.recoverSuit.packageName->{
                AnalyticsHelper.logEventWithLabel("click_98_recovery", "banner")
            }
            SuitSelector.dualSpaceSuit.packageName->{
                AnalyticsHelper.logEventWithLabel("click_98_web", "banner")
            }
        }
        // The helper reports whether the package was launched; false leads to the Play Store page
        // for the same package name.
        val isLaunched = DateHelper.launchPackageIfInstalled(activity,referralConfig.packageName)
        if(!isLaunched){
            DateHelper.openPlayStore(activity,referralConfig.packageName)
        }
        onInternalReferral?.onInternalReferral()
    }

    init {
        // Inflating with this as root attaches the layout's views under this view and returns
        // this, which bind then maps to the binding fields.
        val v = View.inflate(context, R.layout.layout_in_push_ads_view, this)
        this.binding = LayoutInPushAdsViewBinding.bind(v)
        // Each of the three clickable views gets its own listener object, and each one receives
        // this view.
        binding.closeLayout.setOnClickListener(ReferralViewCloseListener(this))
        binding.xImageCallToActionTextView.setOnClickListener(ReferralViewActionListener(this))
        binding.xCallToActionTextView.setOnClickListener(ReferralViewDismissListener(this))
        // Four candidates here, against two in the image-only referral view.
        val options = mutableListOf<Suit>(
            SuitSelector.recoverSuit,
            SuitSelector.dualSpaceSuit,
            SuitSelector.speakerSuit,
            SuitSelector.equalizerSuit
        )
        // Pick the suit to promote from the candidates
        referralConfig = SuitSelector.pickAvailableSuit(context,options)
        // update image
        if(useImageLayout){
            // Image layout: hides the text block and shows the image block, with the big logo, the
            // promotional image as the media view's background, and the title and body.
            binding.nativeAdTextContentLayoutTest.visibility = View.GONE
            binding.clImageContentViewLayout.visibility = View.VISIBLE
            binding.xImageIconImageView.setImageResource(referralConfig.bigLogo)
            binding.xMediaView.imageScaleType = ImageView.ScaleType.CENTER_CROP
            binding.xMediaView.setBackgroundResource(referralConfig.promotionalImage)
             binding.xImageTitleTextView.text = referralConfig.title
            binding.xImageBodyTextView.text = referralConfig.body
        }else{
            // Text layout: the visibilities are reversed, the big logo goes into the media image
            // view, and the title and body fill the headline and body views.
            binding.nativeAdTextContentLayoutTest.visibility = View.VISIBLE
            binding.clImageContentViewLayout.visibility = View.GONE
            binding.xMediaImageView.setImageResource(referralConfig.bigLogo)
             binding.xHeadlineTextView.text = referralConfig.title
            binding.xBodyTextView.text = referralConfig.body
        }
        // White is the starting background; callers can change it later through
        // setRootBackgroundColor.
        setRootBackgroundColor(android.R.color.white)
    }

    /**
     * Takes a color resource id, not a color value, and resolves it with no theme.
     */
    fun setRootBackgroundColor(@ColorRes bgColor: Int) {
        binding.clRootView.setBackgroundColor(ResourcesCompat.getColor(resources, bgColor, null))
        this.invalidate()
    }

    /**
     * Implemented by callers that want to hear when openReferral has launched the app or opened
     * its store page.
     */
    interface OnInternalReferral {
        fun onInternalReferral()
    }

}
