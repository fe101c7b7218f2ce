/*
 * Drives the remove-ads purchase as a user would, from Home's settings tile to the remove-ads row,
 * with BillingClient's static product and purchase lists filled by the test. Neither an unpaid
 * flow nor a purchase with a bad signature may mark the product purchased in RtoDatabaseHelper.
 * setUp starts the local server, picks state 1 and language 3 and offers the product at "₹ 99";
 * tearDown empties both lists.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.symetra.rtoexam.HomeActivity;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.SettingsActivity;
import com.symetra.rtoexam.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.RtoDatabaseHelper;
import server.ApiServer;

/**
 * Remove ads with the billing stand-in set by this test: the product is on sale. Lies in the
 * stand-in's package, the only place its store can be filled.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPurchaseTest {

    /**
     * The same id is offered to BillingClient and checked through isAllowed.
     */
    private static final String REMOVE_ADS = "rto_exam.iap.remove_ads";

    private final Context app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.chooseLanguage(1, 3);
        // The settings screen shows this price through the remove_ads_price string.
        BillingClient.products.add(new ProductDetails(REMOVE_ADS, "inapp", "₹ 99"));
    }

    @After
    public void tearDown() {
        // Both lists are static, so they are cleared here or a product or purchase would carry
        // over into the next test.
        BillingClient.products.clear();
        BillingClient.purchases.clear();
        TestSupport.stopServer(server);
    }

    /** Home's settings tile, then a tap on the remove-ads row of the screen it starts. */
    private Activity tapRemoveAds() {
        // setup() takes the activity through create, start and resume.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layoutMoreInfo).performClick();
        // Settings is built from the intent Home really started, so it gets the same extras as on
        // a device.
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.layoutRemoveAds).performClick();
        // Runs the callbacks queued on the main looper, so the billing reply is handled before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void unpaidPurchaseFlowEndsInTheErrorMessageAndRecordsNothing() {
        Activity settings = tapRemoveAds();

        assertEquals(app.getString(R.string.remove_ads_price, "₹ 99"),
                ((TextView) settings.findViewById(R.id.tvRemoveAdsPrice)).getText().toString());
        // With no purchase in the list, the flow ends in the generic error snackbar.
        assertEquals(app.getString(R.string.error_occurred), TestSupport.snackbarText(settings));
        assertFalse(new RtoDatabaseHelper(app).isAllowed(REMOVE_ADS));
    }

    @Test
    public void ownedPurchaseWithABadSignatureIsRefusedAndNothingIsRecorded() throws Exception {
        // Owned (purchaseState 1) and not yet acknowledged, with a signature that does not verify,
        // so the app must refuse it.
        Purchase purchase = new Purchase("{\"productIds\": [\"" + REMOVE_ADS + "\"], \"purchaseState\": 1, "
                + "\"purchaseToken\": \"token-1\", \"acknowledged\": false}", "c2lnbmVkIGJ5IG5vYm9keQ==");
        BillingClient.purchases.add(purchase);

        Activity settings = tapRemoveAds();

        assertEquals(app.getString(R.string.invalid_purchase), TestSupport.snackbarText(settings));
        // Still unacknowledged: the refused purchase is never confirmed.
        assertFalse(purchase.isAcknowledged());
        assertFalse(new RtoDatabaseHelper(app).isAllowed(REMOVE_ADS));
    }
}
