/*
 * Single-method interface that reports whether all ads are enabled.
 */
package app.ads.flow;

public interface AdSwitch {
    boolean isAllAdEnable();
}
