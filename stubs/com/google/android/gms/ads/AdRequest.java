/*
 * Stand-in for a Google Mobile Ads request in this project; it carries nothing, as no ad is served.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
