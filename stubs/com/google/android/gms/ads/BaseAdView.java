// Stand-in for the Google Mobile Ads SDK (not served): the view a banner shows in. A load without
// fill reports "no fill"; with fill (MobileAds.setTestFill) the ad is a plain TextView reading
// "Ad", as large as the ad size, added as the only child.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = MobileAds.startLoad();
        MobileAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (!fill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(MobileAds.noFillError());
                }
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(ad, new LayoutParams(toPx(adSize == null ? 0 : adSize.getWidth()),
                    toPx(adSize == null ? 0 : adSize.getHeight())));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    // FULL_WIDTH, or no size set, fills the parent
    private int toPx(int dp) {
        if (dp <= 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }
}
