/*
 * Wraps the Google Play Billing client around one in-app product, the remove-ads item, and reports
 * outcomes through two listener interfaces. Callers begin with startConnection. When setup
 * succeeds, the product details are queried and cached, and their prices are pushed to
 * ProductListener before BillingCallback.onProductsLoaded fires. launchPurchaseFlow and
 * restorePurchases need a ready client and otherwise connect first. A purchase request is
 * remembered in the pending fields and replayed after the next product load. Purchases from Play,
 * from owned-item checks and from restores are acknowledged when needed, then end in
 * onPurchaseCompleted, onPurchasePending or an error callback.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.symetra.rtoexam.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as both the purchase listener and the connection-state listener of the client it builds, so
 * Play's callbacks for that client route back into this instance.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    private final Context appContext;
    private final BillingCallback callback;
    private final ProductListener listener;
    /**
     * Built lazily by startConnection and set to null by disconnect. Public entry points check it
     * for null and readiness before use.
     */
    private BillingClient billingClient;
    /**
     * Cache of the product details from the last successful setup query. launchPurchaseFlow
     * searches only this list, so a product missing from it cannot be bought.
     */
    private List productDetails;
    /**
     * launchFlag and pendingProduct hold the arguments of the latest launchPurchaseFlow call.
     * launchPending marks that the call arrived before the client was ready, so
     * processProductDetails can replay it.
     */
    private boolean launchFlag;
    private boolean launchPending;
    private String pendingProduct;

    public BillingManager(Context context, BillingCallback callback, ProductListener listener) {
        this.appContext = context;
        this.callback = callback;
        this.listener = listener;
        productDetails = new ArrayList<>();
        pendingProduct = "";
    }

    /**
     * Acknowledges the purchase by its token. The existing flag travels to onAcknowledged, where
     * it chooses the completion argument and which listener hears a failure. With no client
     * nothing is sent and no callback fires.
     */
    private final void acknowledgePurchase(Purchase purchase, boolean existing) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        BillingClient client = billingClient;
        if (client != null) {
            client.acknowledgePurchase(params, (billingResult) -> onAcknowledged(existing, this, billingResult));
        }
    }

    /**
     * Response code 0 (OK) reports completion with the existing flag. A fresh purchase from
     * processPurchases therefore yields onPurchaseCompleted(false), and a restored or
     * already-owned one yields true. On failure, existing purchases notify
     * ProductListener.onPurchaseFailed, while new ones send the localized error_occurred string to
     * BillingCallback.onPurchaseError.
     */
    private static final void onAcknowledged(boolean existing, BillingManager manager, BillingResult result) {
        if (result.getResponseCode() == 0) {
            BillingCallback billingCallback = manager.callback;
            if (billingCallback != null) {
                billingCallback.onPurchaseCompleted(existing);
            }
        } else {
            result.getDebugMessage();
            if (existing) {
                ProductListener productListener = manager.listener;
                if (productListener != null) {
                    productListener.onPurchaseFailed();
                    return;
                }
            } else {
                BillingCallback billingCallback = manager.callback;
                if (billingCallback != null) {
                    String message = manager.appContext.getString(R.string.error_occurred);
                    billingCallback.onPurchaseError(message);
                }
            }
        }
    }

    /**
     * Handles the one-off lookup from queryProductPrice. A non-OK code or an empty result gives a
     * single onError. Each product with a one-time offer price has that price stored through
     * FontPreferences and sent through onPriceUpdated with a null price map. This path does not
     * fill the productDetails cache.
     */
    private static final void onProductPriceLoaded(BillingManager manager, BillingResult billingResult, List details) {
        if (billingResult.getResponseCode() != 0 || details.isEmpty()) {
            billingResult.getDebugMessage();
            ProductListener productListener = manager.listener;
            if (productListener != null) {
                productListener.onError("Failed to load product price");
            }
        } else {
            Iterator detailIterator = details.iterator();

            while(detailIterator.hasNext()) {
                ProductDetails productDetail = (ProductDetails)detailIterator.next();
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetail.getOneTimePurchaseOfferDetails();
                String price;
                // A product without one-time offer details has no formatted price, so it is
                // skipped without any listener call.
                if (offerDetails != null) {
                    price = offerDetails.getFormattedPrice();
                } else {
                    price = null;
                }

                if (price != null) {
                    productDetail.getProductId();
                    (new FontPreferences(manager.appContext)).setPurchasedProduct(price);
                    // Collected but not passed on: the listener gets no price map here
                    Map productPrices = (Map)(new HashMap());
                    Iterator iterator = details.iterator();

                    while(iterator.hasNext()) {
                        ProductDetails otherDetail = (ProductDetails)iterator.next();
                        String otherProductId = otherDetail.getProductId();
                        ProductDetails.OneTimePurchaseOfferDetails otherOffer = otherDetail.getOneTimePurchaseOfferDetails();
                        String otherPrice = otherOffer.getFormattedPrice();
                        productPrices.put(otherProductId, otherPrice);
                    }

                    ProductListener productListener = manager.listener;
                    if (productListener != null) {
                        String productId = productDetail.getProductId();
                        productListener.onPriceUpdated(productId, price, null);
                    }
                }
            }
        }
    }

    /**
     * Replaces the cache with the new results. Then, for every product with a one-time price, it
     * sends onPriceUpdated along with a map of every cached product id to its formatted price. For
     * example, two priced products A and B produce two onPriceUpdated calls, each carrying the map
     * of both A and B. onProductsLoaded fires only after all price updates.
     */
    private final void processProductDetails(List details) {
        // Clearing before adding keeps the cache equal to the latest query instead of growing with
        // duplicates after each reconnect and setup.
        this.productDetails.clear();
        this.productDetails.addAll(details);
        Iterator productDetailList = details.iterator();

        while(productDetailList.hasNext()) {
            ProductDetails productDetail = (ProductDetails)productDetailList.next();
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetail.getOneTimePurchaseOfferDetails();
            String price;
            if (offerDetails != null) {
                price = offerDetails.getFormattedPrice();
            } else {
                price = null;
            }

            if (price != null) {
                productDetail.getProductId();
                HashMap productPrices = new HashMap();
                Iterator iterator = this.productDetails.iterator();

                while(iterator.hasNext()) {
                    ProductDetails otherDetail = (ProductDetails)iterator.next();
                    String otherProductId = otherDetail.getProductId();
                    ProductDetails.OneTimePurchaseOfferDetails otherOffer = otherDetail.getOneTimePurchaseOfferDetails();
                    String otherPrice = otherOffer.getFormattedPrice();
                    productPrices.put(otherProductId, otherPrice);
                }

                (new FontPreferences(this.appContext)).setPurchasedProduct(price);
                // Each price is stored in FontPreferences before the listener hears about it, so
                // with several priced products the last one processed is the value left stored.
                ProductListener productListener = this.listener;
                if (productListener != null) {
                    String productId = productDetail.getProductId();
                    productListener.onPriceUpdated(productId, price, productPrices);
                }
            }
        }

        // Fires even when no product had a price, so callers still learn that loading finished.
        if (this.callback != null) {
            this.callback.onProductsLoaded();
        }

        // A purchase requested before the client was ready is launched now
        if (this.launchPending) {
            // Replay needs an Activity. If the manager was built with any other Context,
            // launchPending stays set and nothing is launched.
            if (this.appContext instanceof Activity) {
                this.launchPurchaseFlow((Activity)this.appContext, this.pendingProduct, this.launchFlag);
            }
        }

    }

    /**
     * Handles purchases delivered by onPurchasesUpdated. Only purchases whose product list
     * contains the remove-ads id are considered, and a null list does nothing.
     */
    private final void processPurchases(List purchases) {
        if (purchases != null) {
            Iterator iterator = purchases.iterator();

            while(iterator.hasNext()) {
                Purchase purchase = (Purchase)iterator.next();
                if (purchase.getProducts().contains("rto_exam.iap.remove_ads")) {
                    // State 1 is PURCHASED: it is acknowledged as a new purchase if needed,
                    // otherwise reported as completed with true. State 2 is PENDING. Any other
                    // state reports an error.
                    switch(purchase.getPurchaseState()) {
                        case 1:
                            if (!purchase.isAcknowledged()) {
                                this.acknowledgePurchase(purchase, false);
                            } else {
                                BillingCallback completedCallback = this.callback;
                                if (completedCallback != null) {
                                    completedCallback.onPurchaseCompleted(true);
                                }
                            }
                            break;
                        case 2:
                            BillingCallback pendingCallback = this.callback;
                            if (pendingCallback != null) {
                                pendingCallback.onPurchasePending();
                            }
                            break;
                        default:
                            purchase.getPurchaseState();
                            BillingCallback errorCallback = this.callback;
                            if (errorCallback != null) {
                                errorCallback.onPurchaseError("Purchase in invalid state");
                            }
                    }
                }
            }
        }

    }

    /**
     * Target of the delayed retry posted by onBillingServiceDisconnected. It reconnects through
     * startConnection, which reuses the client already built.
     */
    private static final void retryConnection(BillingManager manager) {
        manager.startConnection();
    }

    /**
     * Used when Play reports the item as already owned. It fetches the current in-app purchases so
     * the owned item is handled as an existing purchase.
     */
    private final void queryExistingPurchases() {
        BillingClient client = billingClient;
        if (client != null) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (billingResult, purchases) -> onExistingPurchasesResult(this, billingResult, purchases));
        }

    }

    /**
     * Follows processPurchases but marks acknowledgements as existing. Success therefore reports
     * onPurchaseCompleted(true), and a failed acknowledgement goes to
     * ProductListener.onPurchaseFailed rather than to an error message.
     */
    private static final void onExistingPurchasesResult(BillingManager manager, BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() != 0) {
            BillingCallback billingCallback = manager.callback;
            if (billingCallback != null) {
                billingCallback.onPurchaseError("Failed to verify existing purchases");
            }
        } else {
            Iterator iterator = purchases.iterator();

            while(iterator.hasNext()) {
                Purchase purchase = (Purchase)iterator.next();
                if (purchase.getProducts().contains("rto_exam.iap.remove_ads")) {
                    switch(purchase.getPurchaseState()) {
                        case 1:
                            if (!purchase.isAcknowledged()) {
                                manager.acknowledgePurchase(purchase, true);
                            } else {
                                BillingCallback completedCallback = manager.callback;
                                if (completedCallback != null) {
                                    completedCallback.onPurchaseCompleted(true);
                                }
                            }
                            break;
                        case 2:
                            BillingCallback pendingCallback = manager.callback;
                            if (pendingCallback != null) {
                                pendingCallback.onPurchasePending();
                            }
                            break;
                        default:
                            BillingCallback errorCallback = manager.callback;
                            if (errorCallback != null) {
                                errorCallback.onPurchaseError("Existing purchase in invalid state");
                            }
                    }
                }
            }
        }

    }

    /**
     * Loads details for the fixed remove-ads product only. It is reached from
     * onBillingSetupFinished, after startConnection has built the client.
     */
    private final void queryProductDetails() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId("rto_exam.iap.remove_ads").setProductType("inapp").build();
        List<QueryProductDetailsParams.Product> productList = Collections.singletonList(product);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        BillingClient client = this.billingClient;
        client.queryProductDetailsAsync(params, (billingResult, details) -> onProductDetailsResult(this, billingResult, details));
    }

    /**
     * Code 0 feeds processProductDetails. Any other code reports a load error and leaves the cache
     * unchanged, so a queued purchase request is not replayed.
     */
    private static final void onProductDetailsResult(BillingManager manager, BillingResult billingResult, List details) {
        if (billingResult.getResponseCode() == 0) {
            manager.processProductDetails(details);
        } else {
            billingResult.getDebugMessage();
            ProductListener productListener = manager.listener;
            if (productListener != null) {
                productListener.onError("Failed to load product information");
            }
        }

    }

    /**
     * A failed query reports onRestoreError, and an empty list reports onRestoreFinished(false).
     * Otherwise the found flag becomes true only for a purchased remove-ads item. A pending item
     * still calls onPurchasePending but does not count as found. For example, a single pending
     * purchase yields onPurchasePending and then onRestoreFinished(false). Acknowledgements
     * started here complete asynchronously, so their results can arrive after onRestoreFinished.
     */
    private static final void onRestoreResult(BillingManager manager, BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() != 0) {
            billingResult.getDebugMessage();
            ProductListener productListener = manager.listener;
            if (productListener != null) {
                productListener.onRestoreError("Failed to restore purchases");
            }
        } else if (purchases.isEmpty()) {
            ProductListener productListener = manager.listener;
            if (productListener != null) {
                productListener.onRestoreFinished(false);
            }
        } else {
            boolean foundPurchase = false;
            Iterator iterator = purchases.iterator();

            while(iterator.hasNext()) {
                Purchase purchase = (Purchase)iterator.next();
                if (purchase.getProducts().contains("rto_exam.iap.remove_ads")) {
                    switch(purchase.getPurchaseState()) {
                        case 1:
                            if (purchase.isAcknowledged()) {
                                BillingCallback completedCallback = manager.callback;
                                if (completedCallback != null) {
                                    completedCallback.onPurchaseCompleted(true);
                                }
                            } else {
                                manager.acknowledgePurchase(purchase, true);
                            }
                            foundPurchase = true;
                            break;
                        case 2:
                            BillingCallback pendingCallback = manager.callback;
                            if (pendingCallback != null) {
                                pendingCallback.onPurchasePending();
                            }
                            break;
                        default:
                            purchase.getPurchaseState();
                    }
                }
            }

            ProductListener productListener = manager.listener;
            if (productListener != null) {
                productListener.onRestoreFinished(foundPurchase);
            }
        }

    }

        /**
         * Receives the result of a launched billing flow. Codes follow BillingResponseCode: 0 (OK)
         * processes the purchases, 1 (USER_CANCELED) reports cancellation, and 7
         * (ITEM_ALREADY_OWNED) re-queries owned purchases so the item is reported as an existing
         * purchase rather than an error. Every other code shows the localized generic error.
         */
        @Override
        public void onPurchasesUpdated(BillingResult result, List purchases) {
        switch(result.getResponseCode()) {
            case 0:
                this.processPurchases(purchases);
                break;
            case 1:
                BillingCallback cancelCallback = this.callback;
                if (cancelCallback != null) {
                    cancelCallback.onPurchaseCancelled();
                }
                break;
            case 7:
                this.queryExistingPurchases();
                break;
            default:
                result.getResponseCode();
                result.getDebugMessage();
                BillingCallback errorCallback = this.callback;
                if (errorCallback != null) {
                    String message = this.appContext.getString(R.string.error_occurred);
                    errorCallback.onPurchaseError(message);
                }
        }

    }

    /**
     * Setup success is the only path that loads product details, which in turn fires
     * onProductsLoaded and any queued purchase. Failure reports a device-not-supported error and
     * leaves a queued purchase request in place.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        result.getResponseCode();
        if (result.getResponseCode() == 0) {
            this.queryProductDetails();
        } else {
            result.getDebugMessage();
            BillingCallback billingCallback = this.callback;
            if (billingCallback != null) {
                billingCallback.onPurchaseError("This device is not supported for billing.");
            }
        }

    }

        /**
         * Schedules a reconnect two seconds later on the main looper. Each disconnect schedules
         * one more retry.
         */
        @Override
        public void onBillingServiceDisconnected() {
        (new Handler(Looper.getMainLooper())).postDelayed(() -> retryConnection(this), 2000L);
    }

    /**
     * Ends the connection and drops the client, so the next startConnection builds a new one. With
     * no client it only clears the field.
     */
    public final void disconnect() {
        BillingClient client = billingClient;
        if (client != null) {
            client.endConnection();
        }

        billingClient = null;
    }

    /**
     * Without a ready client this only starts a connection, and the requested id is not queried
     * afterwards: setup then loads the remove-ads product through processProductDetails instead. A
     * ready client queries the given id and answers through onProductPriceLoaded.
     */
    public final void queryProductPrice(String productId) {
        BillingClient client = billingClient;
        if (client == null || !client.isReady()) {
            startConnection();
        } else {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build();
            List<QueryProductDetailsParams.Product> productList = Collections.singletonList(product);
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            BillingClient activeClient = this.billingClient;

            activeClient.queryProductDetailsAsync(params, (billingResult, details) -> onProductPriceLoaded(this, billingResult, details));
        }

    }

    /**
     * Records the request first so it can be replayed. Without a ready client it marks
     * launchPending and connects, and processProductDetails calls back here once details have
     * loaded. With a ready client it finds productId in the cache and starts the Play purchase
     * flow, whose outcome arrives later in onPurchasesUpdated.
     */
    public final void launchPurchaseFlow(Activity activity, String productId, boolean isLoggedIn) {
        this.pendingProduct = productId;
        this.launchFlag = isLoggedIn;
        BillingClient client = billingClient;
        if (client == null || !client.isReady()) {
            this.launchPending = true;
            this.startConnection();
        } else {
            try {
                // Linear search of the cache by product id, where the first match wins.
                Iterator iterator = CollectionsKt.toList(this.productDetails).iterator();
                Object found = null;

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    ProductDetails product = (ProductDetails)element;
                    if (Objects.equals(product.getProductId(), productId)) {
                        found = element;
                        break;
                    }
                }

                ProductDetails matchingProduct = (ProductDetails)found;
                BillingResult launchResult = null;
                if (matchingProduct != null) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(matchingProduct).build();
                    List<BillingFlowParams.ProductDetailsParams> productDetailsList = Collections.singletonList(productDetailsParams);
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsList).build();
                    BillingClient activeClient = this.billingClient;
                    launchResult = activeClient.launchBillingFlow(activity, billingFlowParams);
                }

                // A null result means no cached details matched productId, so the caller gets a
                // not-found error instead of a purchase flow.
                if (launchResult == null) {
                    BillingCallback billingCallback = this.callback;
                    if (billingCallback != null) {
                        String message = "Product details not found for: " + productId;
                        billingCallback.onPurchaseError(message);
                    }
                }
            } catch (Exception exception) {
                // An exception from the lookup or from the launch is reported with the same
                // not-found message, and its stack trace is printed.
                BillingCallback billingCallback = this.callback;
                if (billingCallback != null) {
                    String message = "Product details not found for: " + productId;
                    billingCallback.onPurchaseError(message);
                }
                exception.printStackTrace();
            }
            // Cleared after each attempt on a ready client, whether it succeeded or failed, so a
            // later product load does not launch the flow again.
            launchPending = false;
        }

    }

    /**
     * Without a ready client this only connects, and the restore is not resumed once setup
     * finishes, so a later call is needed. With a ready client it queries in-app purchases and
     * reports through onRestoreResult.
     */
    public final void restorePurchases() {
        BillingClient client = billingClient;
        if (client == null || !client.isReady()) {
            this.startConnection();
        } else {
            BillingClient activeClient = this.billingClient;
            if (activeClient != null) {
                activeClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (billingResult, purchases) -> onRestoreResult(this, billingResult, purchases));
            }

        }

    }

    /**
     * Builds the client once, with pending purchases enabled and this object as the purchase
     * listener, then starts or restarts the connection. Repeated calls reuse the same client, and
     * setup results arrive in onBillingSetupFinished.
     */
    public final void startConnection() {
        if (this.billingClient == null) {
            this.billingClient = BillingClient.newBuilder(this.appContext).enablePendingPurchases().setListener(this).build();
        }

        BillingClient client = this.billingClient;
        client.startConnection(this);
    }

    /**
     * Receives price updates, restore results, product-loading errors and failed acknowledgements
     * of existing purchases. allPrices is null when the update comes from queryProductPrice.
     */
    public interface ProductListener {
        void onPriceUpdated(String productId, String price, HashMap allPrices);

        void onPurchaseFailed();

        void onRestoreFinished(boolean purchasesFound);

        void onRestoreError(String error);

        void onError(String message);
    }

    /**
     * Receives the purchase lifecycle: products loaded, completed, cancelled, pending and errors.
     * The onPurchaseCompleted argument carries the existing-purchase flag: true for restored or
     * already-owned items, false for a newly acknowledged one.
     */
    public interface BillingCallback {
        void onProductsLoaded();

        void onPurchaseCompleted(boolean isLoggedIn);

        void onPurchaseCancelled();

        void onPurchaseError(String errorMessage);

        void onPurchasePending();
    }
}
