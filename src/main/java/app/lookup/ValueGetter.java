/*
 * Declares a getter that reads a value from a given receiver object.
 */
package app.lookup;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface ValueGetter extends KProperty, Function1 {
    Object get(Object receiver);
}
