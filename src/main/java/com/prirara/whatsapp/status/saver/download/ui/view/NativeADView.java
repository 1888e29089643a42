/*
 * Shows one native ad inside an inflated layout and reports the result of each load to a listener.
 * Each constructor inflates the layout and looks up its asset views. loadAd requests an ad through
 * NativeAdLoader and retries on failure. On success it destroys any previous ad and binds the new
 * one through setNativeAd, which fills and registers the asset views. The listener must be set
 * before a load finishes, because the callbacks call it without a null check.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adkit.nativead.loader.core.base.AdUnitRequest;
import adkit.nativead.loader.core.base.NativeAdCallback;
import adkit.nativead.loader.core.base.NativeAdLoader;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.prirara.whatsapp.status.saver.download.R;

public class NativeADView extends ConstraintLayout {

    public UnifiedNativeAd nativeAd;
    public UnifiedNativeAdView adView;
    public TextView headlineView, bodyView, callToActionView, ratingTextView;
    public RatingBar starRatingView;
    public ImageView iconView;
    public NativeADListener listener;
    /**
     * False while a request runs or after a failure, and true once an ad has been bound and
     * reported as loaded.
     */
    public boolean isLoading;
    public Activity activity;
    public AdUnitRequest adRequest;
    /**
     * Counts failed loads for this view. It is not reset on success or by a new loadAd call, so
     * the limit of three applies across all loads.
     */
    public int retryCount;

    public NativeADView(Context context) {
        super(context);
        initViews(context);
    }

    public NativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NativeADView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void loadAd(final Activity activity, final AdUnitRequest adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
        isLoading = false;
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(1).build();
        NativeAdLoader.load(activity, adRequest, adOptions, 1, new NativeAdCallback() {
            @Override
            public void onAdFailedToLoad() {
                super.onAdFailedToLoad();
                isLoading = false;
                // Example: failures one and two each start a new loadAd with the stored activity
                // and request. The third sets retryCount to 3 and reports isFailed instead.
                retryCount++;
                // Give up after three failed attempts
                if (retryCount >= 3) {
                    listener.isFailed();
                } else {
                    loadAd(NativeADView.this.activity, NativeADView.this.adRequest);
                }
            }

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                super.onUnifiedNativeAdLoaded(unifiedNativeAd);
                // If the layout had no ad_view, the loaded ad is ignored and the listener is not
                // told.
                if (adView != null) {
                    // An ad without media content cannot be shown. It is released and counted as a
                    // failed load, and the previously shown ad stays in place.
                    if (unifiedNativeAd.getMediaContent() == null) {
                        unifiedNativeAd.destroy();
                        onAdFailedToLoad();
                        return;
                    }
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    bindNativeAd(NativeADView.this, unifiedNativeAd);
                    isLoading = true;
                    listener.isLoaded();
                }
            }
        });
    }

    /**
     * Static entry point used by the load callback; it only forwards to setNativeAd on the given
     * view.
     */
    public static void bindNativeAd(NativeADView adView, UnifiedNativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    private void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        nativeAd = unifiedNativeAd;
        // The ad is stored even when it has no media content, but in that case none of the views
        // are filled or registered.
        if (nativeAd == null || nativeAd.getMediaContent() == null) {
            return;
        }

        NativeAd.Image icon = unifiedNativeAd.getIcon();
        if (icon != null) {
            adView.setIconView(iconView);
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }

        String headline = unifiedNativeAd.getHeadline();

        String body = unifiedNativeAd.getBody();
        adView.setHeadlineView(headlineView);
        headlineView.setText(headline);

        Double starRating = nativeAd.getStarRating();
        // A positive rating replaces the body text. For 4.5 the bar shows 4.5 stars and the label
        // reads "4.5"; a null or zero rating shows the body instead.
        if (starRating != null && starRating > 0) {
            bodyView.setVisibility(GONE);
            starRatingView.setVisibility(VISIBLE);
            ratingTextView.setVisibility(VISIBLE);
            adView.setStarRatingView(starRatingView);
            starRatingView.setRating(starRating.floatValue());
            ratingTextView.setText(String.valueOf(starRating));
        } else {
            bodyView.setVisibility(VISIBLE);
            starRatingView.setVisibility(GONE);
            ratingTextView.setVisibility(GONE);
            if (body != null) {
                adView.setBodyView(bodyView);
                bodyView.setText(body);
            } else {
                // With neither a rating nor a body, the body view is hidden as well.
                bodyView.setVisibility(GONE);
            }
        }

        String callToAction = unifiedNativeAd.getCallToAction();
        // Without a call to action the button is not registered and keeps whatever text it had.
        if (callToAction != null) {
            adView.setCallToActionView(callToActionView);
            callToActionView.setText(callToAction);
        }

        // Registering the ad comes last, so the ad view already knows every asset view set above.
        adView.setNativeAd(unifiedNativeAd);
    }

    public final void initViews(Context context) {
        // Inflating with this view as root attaches the layout to it, so the lookups below search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.native_ad_view, this);
        adView = view.findViewById(R.id.ad_view);
        iconView = view.findViewById(R.id.ad_icon);
        headlineView = view.findViewById(R.id.ad_headline);
        bodyView = view.findViewById(R.id.ad_body);
        callToActionView = view.findViewById(R.id.ad_call_to_action);
        starRatingView = view.findViewById(R.id.ad_star_rating_view);
        ratingTextView = view.findViewById(R.id.ad_rating_text_view);
    }

    public UnifiedNativeAdView getNativeAdView() {
        return adView;
    }

    public void setNativeADListener(NativeADListener l) {
        listener = l;
    }

    public interface NativeADListener {

        void isLoaded();

        void isFailed();
    }
}
