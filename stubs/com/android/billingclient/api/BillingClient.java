/*
 * Stand-in for the Play Billing client in this project (Google Play's store can't be had here).
 * It connects at once and answers from what the store holds: `products` (what is on sale) and
 * `purchases` (what this user owns). Both start empty and nothing outside this package can fill
 * them, so the app always finds itself unpaid: no product details, no purchases, and a purchase
 * flow that ends in an error reported to the PurchasesUpdatedListener. Only code in this package
 * (a test) may fill them. Every answer reaches its listener asynchronously on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    /** The products on sale here. */
    static final List<ProductDetails> products = new ArrayList<>();
    /** The one-time products this user owns. */
    static final List<Purchase> purchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers the details of the asked products that are on sale, matching id and type. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        BillingResult result = ready ? new BillingResult(OK) : disconnected();
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (ProductDetails details : products) {
                    if (details.getProductId().equals(product.productId)
                            && details.productType.equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    /** Answers the owned purchases of the asked type; all that is owned here is one-time ("inapp"). */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = ready ? new BillingResult(OK) : disconnected();
        List<Purchase> owned = new ArrayList<>();
        if (ready && "inapp".equals(params.productType)) {
            owned.addAll(purchases);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    /**
     * No payment can be made here: an owned product answers ITEM_ALREADY_OWNED, anything else
     * BILLING_UNAVAILABLE, and nothing is recorded. The result is returned and also sent to the
     * PurchasesUpdatedListener with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result;
        if (!ready) {
            result = disconnected();
        } else if (ownedPurchase(params.productDetailsParamsList.get(0).productDetails.getProductId()) != null) {
            result = new BillingResult(ITEM_ALREADY_OWNED);
        } else {
            result = new BillingResult(BILLING_UNAVAILABLE);
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    /** Marks the owned purchase with that token acknowledged; an unknown token is not owned. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        BillingResult result;
        if (!ready) {
            result = disconnected();
        } else {
            Purchase purchase = null;
            for (Purchase owned : purchases) {
                if (owned.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase = owned;
                }
            }
            if (purchase != null) {
                purchase.acknowledged = true;
                result = new BillingResult(OK);
            } else {
                result = new BillingResult(ITEM_NOT_OWNED);
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static Purchase ownedPurchase(String productId) {
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult disconnected() {
        return new BillingResult(SERVICE_DISCONNECTED);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /** Pending purchases are accepted; the store holds their state in each Purchase. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
