/*
 * Abstract base for ad configuration types; it adds nothing to AdControllerBase.
 */
package ads.core2;

public abstract class AdConfigBase extends AdControllerBase {
}
