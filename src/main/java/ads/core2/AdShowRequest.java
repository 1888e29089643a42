/*
 * Slot info for showing an ad, with autoShow true by default.
 */
package ads.core2;

public class AdShowRequest extends AdSlotInfo {
    public boolean autoShow = true;


}
