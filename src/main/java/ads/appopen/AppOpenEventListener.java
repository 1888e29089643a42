/*
 * Abstract base for listeners that receive events for app open ads through AdEventListener.
 */
package ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.core2.AdEventListener;

public abstract class AppOpenEventListener implements AdEventListener<AppOpenAd> {}
