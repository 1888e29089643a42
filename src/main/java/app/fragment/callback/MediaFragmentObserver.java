/*
 * LiveData observer that passes each changed value, unchanged, to a wrapped one-argument Kotlin
 * function and discards its result.
 */
package app.fragment.callback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MediaFragmentObserver implements Observer {

    public final Function1 function;

    public MediaFragmentObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
