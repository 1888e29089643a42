/*
 * Empty marker interface; it declares no methods and adds no behavior.
 */
package app.ads.admob.interstitial;

public interface AdMarker {
}
