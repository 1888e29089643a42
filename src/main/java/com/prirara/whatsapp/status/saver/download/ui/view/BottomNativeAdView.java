/*
 * Compound view that inflates the bottom ad layout into itself, then looks up the native ad
 * container and its media, icon, headline, body and call-to-action views by id.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prirara.whatsapp.status.saver.download.R;

public class BottomNativeAdView extends ConstraintLayout {
    public BottomNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views as children, which has to happen
        // before the findViewById lookups can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_ad, this);
        NativeAdView nativeAdView = findViewById(R.id.ad_view);
        MediaView mediaView = findViewById(R.id.ad_media);
        ImageView iconImageView = findViewById(R.id.ad_icon);
        TextView headlineTextView = findViewById(R.id.ad_headline);
        TextView bodyTextView = findViewById(R.id.ad_body);
        TextView callToActionButton = findViewById(R.id.ad_call_to_action);
    }
}
