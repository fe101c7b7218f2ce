/*
 * Declares a getter that reads a value from a given receiver object.
 */
package app.lookup;

import k8.l_2;

import app.lookup.g_2;

public interface ValueGetter extends g_2, l_2 {
    Object get(Object receiver);
}
