/*
 * Observer that passes every value it receives, unchanged, to the invoke method of the function
 * object given at construction, so a plain function can be registered wherever LiveData expects an
 * Observer.
 */
package app.fragment.callback;

import androidx.lifecycle.Observer;

import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;

public final class LiveDataObserverAdapter implements Observer {
    public final b.m0.b.l function;

    public LiveDataObserverAdapter(b.m0.b.l function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        b.m0.b.l function = this.function;
        DocsFragment.Companion companion = DocsFragment.Companion;
        b.m0.c.l.f(function, "$tmp0");
        function.invoke(obj);
    }
}
