// Stand-in for the Google Mobile Ads SDK (not served): the media of a native ad. A stand-in ad has
// no image or video, so its aspect ratio is 0.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
