/*
 * Holds the Android resource identifiers for the card view background and shadow colours as
 * integer constants.
 */
package app.cardview;

public abstract class CardViewColors {
    public static final int cardview_light_background = 0x7f050044;

    public static final int cardview_dark_background = 0x7f050043;

    public static final int cardview_shadow_end_color = 0x7f050045;

    public static final int cardview_shadow_start_color = 0x7f050046;
}
