// Stand-in for the Google Mobile Ads SDK (not served): a loaded native ad, as AdLoader delivers it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract MediaContent getMediaContent();

    public abstract Image getIcon();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Double getStarRating();

    public abstract String getCallToAction();

    public abstract void destroy();
}
