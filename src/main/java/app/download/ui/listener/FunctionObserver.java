/*
 * Adapts a Kotlin one-argument function to an androidx Observer, so each value the observed data
 * emits is passed straight to that function. A null function fails the check on every change with
 * a NullPointerException.
 */
package app.download.ui.listener;

import androidx.lifecycle.Observer;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function = this.function;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(t);
    }
}
