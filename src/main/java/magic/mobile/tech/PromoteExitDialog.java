/*
 * Bottom-sheet exit dialog that fills a native ad layout and reports leaving through a callback.
 * The constructor inflates the layout, sets the sheet's peek height, binds the ad views into
 * public fields and starts an ad load whose listener is handed this dialog. The click handler for
 * the exit view also receives this dialog. show() reads adLoaded: when it is false the caller's
 * onExit runs instead of the sheet appearing.
 */
package magic.mobile.tech;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import lib.ads.mediation.core.api.nativead.loader.NativeAdLoader;
import lib.ads.config.core.model.AdParams;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dialog.listener.ExitClickListener;
import app.dialog.listener.ExitDialogAdListener;

import generated.res.Id;
import generated.res.Layout;

public class PromoteExitDialog extends BottomSheetDialog {
    public Activity activity;
    public AdParams adParams;

    public UnifiedNativeAdView adView;
    public MediaView mediaView;
    public ImageView iconView;
    public TextView headline1View, body1View, headline2View, body2View;
    public RatingBar ratingBar;
    public TextView ratingNumView, downloadView, exitView;
    public UnifiedNativeAd nativeAd;
    public ExitListener listener;
    /**
     * Gate read by show(); starts false and stays false until something outside the constructor
     * sets it.
     */
    public boolean adLoaded;

    public interface ExitListener {
        void onExit();
    }

    public PromoteExitDialog(Activity activity, ExitListener listener, AdParams adParams) {
        super(activity);
        setContentView(Layout.view_exit_dialog);

        this.activity = activity;
        this.adParams = adParams;

        if(getWindow() != null) {
            View bottomSheet = getWindow().findViewById(Id.design_bottom_sheet);
            if(bottomSheet != null) {
                // Peek at 80% of the screen height
                int maxHeightPeek = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.8f);
                // On a screen 2000 pixels tall the peek is (int)(2000 * 0.8f) = 1600 pixels.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(maxHeightPeek);
            }
        }

        adView = findViewById(Id.ad_view);
        mediaView = findViewById(Id.media_view);
        iconView = findViewById(Id.iv_icon);
        headline1View = findViewById(Id.tv_headline1);
        body1View = findViewById(Id.tv_body1);
        headline2View = findViewById(Id.tv_headline2);
        body2View = findViewById(Id.tv_body2);
        ratingBar = findViewById(Id.rating_star2);
        ratingNumView = findViewById(Id.rating_num2);
        downloadView = findViewById(Id.tv_download);
        exitView = findViewById(Id.tvExit);

        // Set before the load begins so that show() skips the sheet until the flag is switched on.
        adLoaded = false;
        NativeAdLoader.load(activity, adParams, 1, new ExitDialogAdListener(this));

        this.listener = listener;
        exitView.setOnClickListener(new ExitClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The sheet is dismissed before the caller is notified, and the default back handling is
        // not called.
        dismiss();
        listener.onExit();
    }

    @Override
    public void show() {
        // With no ad loaded the sheet is never shown, and the caller is told to exit at once.
        if(!adLoaded)
            listener.onExit();
        else
            super.show();
    }
}
