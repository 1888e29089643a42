/*
 * Ad format bound to a weakly held view container; getContainer returns null when none is set or
 * it was collected.
 */
package ads.core2;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdSlotBase extends AdFormat {
    public WeakReference<ViewGroup> container = null;
    public ViewGroup getContainer() {
        return this.container == null ? null : this.container.get();
    }
}
