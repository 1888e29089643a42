package h.u.a.a.a.adload;

import ads.core2.AdEventListener;

/**
 * Abstract show-event listener for AdWrapper ads; it adds no members.
 */
public abstract class AdShowListener implements AdEventListener<AdWrapper> {

}
