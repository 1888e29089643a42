/*
 * Native-ad request item that NativeAdLoader.loadItem casts its argument to.
 */
package app.ads.nativead;

import ads.core2.AdRequestItem;

public class NativeAdRequest extends AdRequestItem {
}
