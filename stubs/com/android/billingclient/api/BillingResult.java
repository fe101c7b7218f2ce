/*
 * Stand-in for a Play Billing answer in this project: a response code (0 OK, 1 cancelled,
 * 7 already owned, ...).
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
