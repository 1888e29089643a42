// Stand-in for the Google Mobile Ads SDK (not served): a native ad load answers "no fill" unless
// a test has called MobileAds.setTestFill(true); with fill, each asked-for ad is a NativeAd whose
// headline, body and call to action say it is a stand-in.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Of the builder's arguments, this stub uses only the two listeners: the context and ad unit ID
 * are ignored, and the native ad options are stored but never applied to the ads it makes, whereas
 * the SDK uses all of them to build and target the request.
 */
public final class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        final boolean fill = MobileAds.startLoad();
        MobileAds.post(() -> {
            if (!fill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(MobileAds.noFillError());
                }
                return;
            }
            for (int i = 0; i < Math.max(1, maxNumberOfAds); i++) {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new StandInNativeAd());
                }
            }
        });
    }

    private static final class StandInNativeAd extends NativeAd {

        @Override
        public MediaContent getMediaContent() {
            return () -> 0f;
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public String getHeadline() {
            return "Stand-in ad";
        }

        @Override
        public String getBody() {
            return "This ad comes from the stand-in SDK, not from a server.";
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public void destroy() {
        }
    }
}
