/*
 * Abstract base for sources that supply app open ads through the generic AdSource interface.
 */
package ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.core2.AdSource;

public abstract class AppOpenAdSource implements AdSource<AppOpenAd> {}
