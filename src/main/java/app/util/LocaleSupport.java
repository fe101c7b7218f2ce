/*
 * Holds an empty static hook that the locale wrapper calls before it builds its locale list.
 */
package app.util;

public abstract class LocaleSupport {
    public static void initLocaleSupport() {
    }
}
