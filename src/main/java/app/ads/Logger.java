package app.ads;

/**
 * Custom Logger class
 * All logging calls go through here; they currently write nothing.
 */

public class Logger {

    public static void logInfo(String message) {
    }


    public static void logWarning(String message) {
    }


    public static void logError(String message) {
    }

}
