/*
 * Wraps one value fixed at construction and returns it, cast to m0, from the zero-argument invoke.
 */
package unnamed;

import b.a.a.a.w0.c.m0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Lambda that returns the stored value; kind selects the lambda variant. */
public final class ValueProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object value;

    public ValueProvider(int kind, Object obj) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        // Kinds 0 and 1 return the same value, and a non-m0 value throws ClassCastException.
        if (currentKind == 0) {
            return (m0) value;
        }
        if (currentKind != 1) {
            // Any other kind throws NullPointerException.
            throw null;
        }
        return (m0) value;
    }
}
