package app.ads;

import android.database.DatabaseUtils;

/**
 * Writes values as SQL literals for the reference-data inserts that build their SQL as text:
 * numbers as digits, text quoted with its quotes doubled, and null text as NULL.
 */
public final class SqlLiteral {

    private SqlLiteral() {
    }

    public static String integer(int value) {
        return String.valueOf(value);
    }

    public static String real(double value) {
        return String.valueOf(value);
    }

    public static String text(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }
}
