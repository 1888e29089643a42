/*
 * Holds direct references to the views of one inflated ad layout, so callers read fields instead
 * of repeating findViewById. bind wraps a root that has already been inflated, and the private
 * constructor looks up each child once by id and stores it. The fields are final, so they keep
 * these references for the binding's whole life. getRoot hands back that same root, as the
 * ViewBinding contract expects.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.prirara.whatsapp.status.saver.download.R;

/**
 * Binding of layout_in_push_ads_view, the cross-promotion card of InternalReferralView.
 */
public final class LayoutInPushAdsViewBinding implements ViewBinding {
    /**
     * The view given to bind. It is public here and also returned by getRoot.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final LinearLayout clRootView;
    @NonNull
    public final View closeLayout;
    @NonNull
    public final LinearLayout clImageContentViewLayout;
    @NonNull
    public final MediaView xMediaView;
    @NonNull
    public final ImageView xImageIconImageView;
    @NonNull
    public final TextView xImageTitleTextView;
    @NonNull
    public final TextView xImageBodyTextView;
    @NonNull
    public final TextView xImageCallToActionTextView;
    @NonNull
    public final LinearLayout nativeAdTextContentLayoutTest;
    @NonNull
    public final ImageView xMediaImageView;
    @NonNull
    public final TextView xHeadlineTextView;
    @NonNull
    public final TextView xBodyTextView;
    @NonNull
    public final TextView xCallToActionTextView;

    /**
     * Every lookup runs at once, at bind time, and each one searches the root's whole subtree for
     * its id. Views added or replaced after bind are not reflected in these fields.
     */
    private LayoutInPushAdsViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.clRootView = rootView.findViewById(R.id.cl_root_view);
        this.closeLayout = rootView.findViewById(R.id.close_layout);
        this.clImageContentViewLayout = rootView.findViewById(R.id.cl_image_content_view_layout);
        this.xMediaView = rootView.findViewById(R.id.x_media_view);
        this.xImageIconImageView = rootView.findViewById(R.id.x_image_icon_image_view);
        this.xImageTitleTextView = rootView.findViewById(R.id.x_image_title_text_view);
        this.xImageBodyTextView = rootView.findViewById(R.id.x_image_body_text_view);
        this.xImageCallToActionTextView = rootView.findViewById(R.id.x_image_call_to_action_text_view);
        this.nativeAdTextContentLayoutTest = rootView.findViewById(R.id.native_ad_text_content_layout_test);
        this.xMediaImageView = rootView.findViewById(R.id.x_media_image_view);
        this.xHeadlineTextView = rootView.findViewById(R.id.x_headline_text_view);
        this.xBodyTextView = rootView.findViewById(R.id.x_body_text_view);
        this.xCallToActionTextView = rootView.findViewById(R.id.x_call_to_action_text_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This is the only way to create a binding. It inflates nothing, so the caller must already
     * hold the inflated layout's root.
     */
    @NonNull
    public static LayoutInPushAdsViewBinding bind(@NonNull View rootView) {
        return new LayoutInPushAdsViewBinding(rootView);
    }
}
