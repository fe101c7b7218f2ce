/*
 * Coroutine exception handler that, on Android API 26 and 27 only, passes the exception to the
 * thread handler returned by Thread's getUncaughtExceptionPreHandler method. That method is looked
 * up by reflection once and cached in a volatile field, which holds the object itself as a
 * not-yet-looked-up marker. A failed lookup is therefore cached as null and never retried. On
 * other API levels, or when no usable handler is found, handleException does nothing.
 */
package app.exceptions;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds "this" until the lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    private Method findPreHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        Method method = null;
        try {
            boolean isPublicStatic = false;
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            // A method that exists but is not both public and static is treated as absent, since
            // it is later invoked with a null receiver.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                isPublicStatic = true;
            }
            if (isPublicStatic) {
                method = declaredMethod;
            }
        } catch (Throwable unused) {
        }
        this._preHandler = method;
        return method;
    }

    @Override
    // CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean isAffectedVersion = false;
        // The range is half-open: SDK 27 qualifies, SDK 28 does not.
        if (26 <= sdkInt && sdkInt < 28) {
            isAffectedVersion = true;
        }
        if (isAffectedVersion) {
            Method findPreHandler = findPreHandler();
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Object invoke;
            try {
                invoke = findPreHandler == null ? null : findPreHandler.invoke(null, new Object[0]);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures while invoking are rethrown unchecked, unlike lookup
                // failures, which are swallowed.
                throw new RuntimeException(e);
            }
            // A null or non-handler result ends the call quietly.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (uncaughtExceptionHandler == null) {
                return;
            }
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
