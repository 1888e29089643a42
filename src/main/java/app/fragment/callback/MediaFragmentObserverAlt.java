package app.fragment.callback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to a lifecycle Observer; each value is passed straight to the function.
 */
public final class MediaFragmentObserverAlt implements Observer {

    public final Function1 function;

    public MediaFragmentObserverAlt(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        function.invoke(obj);
    }
}
