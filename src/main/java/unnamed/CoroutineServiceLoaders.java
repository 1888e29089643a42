/*
 * Supplies fixed, single-element iterators of coroutine services, an exception pre-handler and a
 * main-dispatcher factory, by constructing each implementation directly. Any throwable during
 * construction becomes a ServiceConfigurationError, the error type java.util.ServiceLoader reports
 * for provider failures.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

/* Returns the Android service implementations directly instead of looking them up at runtime. */
public final class CoroutineServiceLoaders {
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Catching Throwable also wraps Errors such as class-loading failures, with the
            // original kept as cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadDispatcherFactories() {
        try {
            // The raw Iterator yields exactly one element, then hasNext() returns false.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
