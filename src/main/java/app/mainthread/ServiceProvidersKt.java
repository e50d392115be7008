/*
 * Supplies the coroutine library's Android service implementations as fixed one-element iterators:
 * an exception pre-handler and a main dispatcher factory. Any Throwable raised while building
 * either is rethrown as ServiceConfigurationError, the error ServiceLoader-style iteration
 * reports.
 */
package app.mainthread;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceProvidersKt {
    public static Iterator exceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator dispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
