/*
 * Carries the SDK initialization status, or null, to AdInitListener callbacks.
 */
package ads.core;

public class InitResult {
    public Object status;
    public InitResult(boolean initialized, boolean complete, Object status) {
        this.status = status;
    }
}
