// Stand-in for the Google Mobile Ads SDK's older native API (not served): a native ad as the
// older loaders hand it on. The stand-in has no loader of this API, so none is ever made.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

public abstract class UnifiedNativeAd {

    public abstract MediaContent getMediaContent();

    public abstract NativeAd.Image getIcon();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Double getStarRating();

    public abstract String getCallToAction();

    public abstract void destroy();
}
