package app.exceptions;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseExceptionHandler extends MainCoroutineDispatcher implements Delay {

    private BaseExceptionHandler() {
    }

    // The marker only gives subclasses an accessible constructor signature
    public BaseExceptionHandler(DefaultConstructorMarker marker) {
        this();
    }
}
