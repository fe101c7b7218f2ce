package app.ads;

/**
 * Turns a readable label such as "Rate App" into an analytics event or parameter name: letters,
 * digits and underscores only (every other character becomes an underscore), at most 40 long.
 */
public final class EventKeyFormatter {

    private static final int MAX_LENGTH = 40;

    private EventKeyFormatter() {
    }

    public static String format(String name) {
        String key = name.trim().replaceAll("[^A-Za-z0-9_]", "_");
        return key.length() > MAX_LENGTH ? key.substring(0, MAX_LENGTH) : key;
    }
}
