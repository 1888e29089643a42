/*
 * Holds one promotion card: three drawable ids, a headline, a description and a package name.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import androidx.annotation.DrawableRes;

public class PromoteAdBean {
    @DrawableRes
    public int bigIcon = -1;
    @DrawableRes
    public int smallIcon = -1;
    @DrawableRes
    public int feature = -1;
    public String headline = "";
    public String describe = "";
    public String packageName = "";
    /**
     * Assigns every field, so the -1 and empty-string initializers never survive construction.
     */
    public PromoteAdBean(@DrawableRes int bigIcon, @DrawableRes int smallIcon, @DrawableRes int feature, String headline, String describe,String packageName) {
        this.bigIcon = bigIcon;
        this.smallIcon = smallIcon;
        this.feature = feature;
        this.headline = headline;
        this.describe = describe;
        this.packageName = packageName;
    }
}
