/*
 * Wraps a loaded app-open ad as a ValueHolder handed to listeners.
 */
package ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.core2.ValueHolder;

public class AppOpenAdHolder extends ValueHolder<AppOpenAd> {

    public AppOpenAdHolder(AppOpenAd value) {
        super(value);
    }
}
