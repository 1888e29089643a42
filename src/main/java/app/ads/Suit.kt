package app.ads

import androidx.annotation.DrawableRes

/**
 * An app shown in cross promotion
 * @param title Title of cross promotion
 * @param body body of cross promotion
 * @param promotionalImage Promotional image
 * @param bigLogo big image of app
 * @param smallLogo small image of app
 * @param showBidIcon whether the bid icon is shown
 */
data class Suit( val title: String, val body: String, @DrawableRes val promotionalImage: Int, @DrawableRes val bigLogo: Int, @DrawableRes val smallLogo: Int, val showBidIcon: Boolean) {
    /**
     * Because it is declared in the body, packageName is left out of equals, hashCode, copy and
     * toString.
     */
    var packageName: String = ""
}
