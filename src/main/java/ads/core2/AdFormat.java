/*
 * Base for ad formats that adds a consumed flag to slot info.
 */
package ads.core2;

public abstract class AdFormat extends AdSlotInfo {
    public boolean consumed = false;
}
