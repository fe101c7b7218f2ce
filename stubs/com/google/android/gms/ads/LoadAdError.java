/*
 * Stand-in for the Google Mobile Ads load failure in this project: the stand-ins report "no fill".
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
