/*
 * Constraint-layout view with private setters for body, title and two icons, each ending in a
 * thrown NullPointerException. A companion holds two preset Suit records built from app resources.
 */
package com.prirara.whatsapp.status.saver.download.ad

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R

class InternalReferralAdaptiveView protected constructor() : ConstraintLayout(null) {
    private fun setBody(text: String?) {
        // the target view is always null here
        throw NullPointerException()
    }

    private fun setTitle(text: String?) {
        // the target view is always null here
        throw NullPointerException()
    }

    private fun setSmallIcon(@DrawableRes resId: Int) {
        // Builds a Glide request for the drawable id from this view's context before the throw.
        val request: RequestBuilder<Drawable> =
            Glide.with(this.context).load(resId).i(R.drawable.ic_image_none)
        // the target view is always null here
        throw NullPointerException()
    }

    private fun setBigIcon(@DrawableRes resId: Int) {
        val request: RequestBuilder<Drawable> =
            Glide.with(this.context).load(resId).i(R.drawable.ic_image_none)
        // the target view is always null here
        throw NullPointerException()
    }

    companion object {

        /**
         * Built eagerly when the companion initializes and reads strings through MyApp.instance,
         * so the application instance must exist before this companion is first touched.
         */
        val EQ_98: Suit = Suit(
            MyApp.instance.getString(2131886930),
            MyApp.instance.getString(2131886929),
            2131231328,
            2131231328,
            false
        ).apply {
            // packageName is a body property, so it can only be set after construction, here
            // through apply.
            packageName = "com.music.sound.speaker.volume.booster.equalizer"
        }

        val EQVB_98: Suit = Suit(
            MyApp.instance.getString(2131886932),
            MyApp.instance.getString(2131886931),
            2131231330,
            2131231330,
            false
        ).apply {
            packageName = "com.volume.booster.music.equalizer.sound.speaker"
        }
    }

    /**
     * Only the five constructor values take part in equals, hashCode, copy and toString. NO_RES
     * and packageName do not, so presets that differ only in package name compare equal.
     */
    data class Suit(
        val title: String,
        val body: String,
        @DrawableRes val bigIcon: Int,
        @DrawableRes val smallIcon: Int,
        val showBidIcon: Boolean
    ) {
        val NO_RES: Int
        var packageName: String

        init {
            this.NO_RES = -1
            this.packageName = ""
        }
    }
}
