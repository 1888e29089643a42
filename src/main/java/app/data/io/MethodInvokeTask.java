/*
 * A Runnable that calls a reflected Method with fixed arguments on the object held by a
 * TargetHolder. target.instance is read only when run executes.
 */
package app.data.io;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvokeTask implements Runnable {
    public final TargetHolder target;
    public final Method method;
    public final Object[] args;

    public MethodInvokeTask(TargetHolder target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    @Override
    public final void run() {
        try {
            method.invoke(target.instance, args);
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            // Access errors, argument errors and exceptions thrown by the invoked method (wrapped
            // in InvocationTargetException) are all handed to DateHelper.unchecked.
            DateHelper.unchecked(e);
            throw null;
        }
    }
}
