/*
 * Holds four fixed cross-promotion entries and picks the first whose app is not installed on the
 * device. Each entry takes its title and body from string resources and its images from drawable
 * resources, and is tagged with a package name. The strings are read through
 * BaseApplication.appContext when SuitSelector is first accessed, so that context must be usable
 * by then.
 */
package app.ads

import android.content.Context
import app.ads.support.BaseApplication
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

object SuitSelector {
    /**
     * packageName is a var declared outside the primary constructor, so it is set in apply and is
     * left out of the data class equals, hashCode and copy.
     */
    val recoverSuit = Suit(
        title = BaseApplication.appContext.getString(R.string.whatsapp_message_recover_app_name),
        body = BaseApplication.appContext.getString(R.string.slogan_whatsapp_message_recover),
        promotionalImage = R.drawable.ic_promotional_top_1,
        bigLogo = R.drawable.ic_recover_full,
        smallLogo = R.drawable.ic_recover_message,
        showBidIcon = true
    ).apply {
        packageName = "com.whatsapprecovery.recover.deleted.messages.photos.videos"
    }
    val dualSpaceSuit = Suit(
        title = BaseApplication.appContext.getString(R.string.dualspace_app_name),
        body = BaseApplication.appContext.getString(R.string.slogan_dualspace_app),
        promotionalImage = R.drawable.ic_promotional_top_2,
        bigLogo = R.drawable.ic_dual_space_full,
        smallLogo = R.drawable.ic_dual_space,
        showBidIcon = true
    ).apply { packageName = "com.whatsappweb.whatsapp.dualspace.whatscan" }

    val speakerSuit = Suit(
        title = BaseApplication.appContext.getString(R.string.phonecleaner_control_speaker_volume_app_name),
        body = BaseApplication.appContext.getString(R.string.slogan_sound_balance),
        promotionalImage = R.drawable.ic_promotional_top_3,
        bigLogo = R.drawable.ic_speaker_full,
        smallLogo = R.drawable.ic_speaker_ads,
        showBidIcon = true
    ).apply { packageName = "com.music.sound.speaker.volume.booster.equalizer" }

    val equalizerSuit = Suit(
        title = BaseApplication.appContext.getString(R.string.bassequalizer_app_name),
        body = BaseApplication.appContext.getString(R.string.slogan_volume_booster_equalizer),
        promotionalImage = R.drawable.ic_promotional_top_4,
        bigLogo = R.drawable.ic_equalizer_full,
        smallLogo = R.drawable.ic_equalizer,
        showBidIcon = true
    ).apply { packageName = "com.volume.booster.music.equalizer.sound.speaker" }


    /**
     * Walks the list in order and returns the first suit that DateHelper.isPackageInstalled
     * reports as not installed. For example, with [recoverSuit, dualSpaceSuit] and only the first
     * app installed, it returns dualSpaceSuit. If every app is installed, it falls back to
     * suits[0].
     */
    fun pickAvailableSuit(context: Context, suits: List<Suit>): Suit {
        // The default is read before the loop, so an empty list throws IndexOutOfBoundsException.
        var suit:Suit=suits[0]

        for (value in suits) {
            if(!DateHelper.isPackageInstalled(context, value.packageName)){
                suit = value
                break
            }
        }

        return suit
    }
}
