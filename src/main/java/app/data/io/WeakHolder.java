/*
 * Holds one object weakly. Each set replaces the reference, and the garbage collector may clear
 * it.
 */
package app.data.io;

import java.lang.ref.WeakReference;

public final class WeakHolder {
    public WeakReference ref;

    public final void set(Object object) {
        ref = new WeakReference(object);
    }
}
