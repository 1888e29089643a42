package h.u.a.a.a.adload;

import ads.core2.AdSource;

/**
 * Abstract load listener whose loaded ads are AdWrapper values; it adds no members.
 */
public abstract class AdLoadListener implements AdSource<AdWrapper> {

}
