/*
 * Stand-in for the Play Billing acknowledgement answer listener in this project.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
