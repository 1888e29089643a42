/*
 * Converts ad widths from pixels to dp and builds the banner sizes once, when the class loads.
 * Because of that, BaseApplication.appContext must already be set the first time this class is
 * touched.
 */
package ads.banner;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import app.ads.support.BaseApplication;

public class BannerSizes {
    /**
     * Get Ad width in DP as int
     */
    public static int widthInDp(int adWidthPx) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        if (AdSize.FULL_WIDTH == adWidthPx) {
            adWidthPx = displayMetrics.widthPixels;
        }
        // The value is truncated, not rounded: 1080 px at density 2.625 gives 411.4, which becomes
        // 411 dp.
        int adWidthDp = (int) (adWidthPx / displayMetrics.density);
        return adWidthDp;
    }

	public static final AdSize adaptiveBanner;
    public static final AdSize mediumRectangle;
    
    static {
		int width = widthInDp(AdSize.FULL_WIDTH);
		// The full screen width in dp gives an anchored adaptive banner for the orientation in
		// effect when the class loads.
		adaptiveBanner = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BaseApplication.appContext, width);

		int adWidthDp = widthInDp(AdSize.FULL_WIDTH);
		AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(BaseApplication.appContext, adWidthDp);

		mediumRectangle = AdSize.MEDIUM_RECTANGLE;
    }

}
