/*
 * Runs one remove-ads purchase as soon as the screen opens. onCreate inflates the layout, records
 * a screen view, gets the settings view model and starts a billing connection. When setup
 * finishes, the inner callback launches the purchase. Success stores a true preference under the
 * product key, reports an OK result and closes the screen; an error shows a dialog and closes; a
 * pending purchase shows a message and leaves the screen open. The billing helper is released in
 * onDestroy.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.symetra.rtoexam.R;

import kotlin.jvm.internal.Intrinsics;

import l7.ActivityAdsHelper;

import n7.ActivityPurchaseBinding;

import t7.SettingViewModel;

import u7.Analytics;
import u7.BillingHelper;
import u7.DialogHelper;
import u7.Logger;

public final class PurchaseActivity extends BaseActivity {

    /**
     * Set once in onCreate; the dialogs in the callback read its root view.
     */
    public ActivityPurchaseBinding binding;

    private BillingHelper billingHelper;

    private SettingViewModel settingViewModel;

    private final BillingCallback billingCallback = new BillingCallback();


    /**
     * Throws an uninitialized-property exception instead of returning null when onCreate has not
     * set the binding yet.
     */
    public final ActivityPurchaseBinding getBinding() {
        ActivityPurchaseBinding activityPurchaseBinding = this.binding;
        if (activityPurchaseBinding != null) {
            return activityPurchaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Rejects null, so after this call the getter can no longer throw.
     */
    public final void setBinding(ActivityPurchaseBinding activityPurchaseBinding) {
        Intrinsics.checkNotNullParameter(activityPurchaseBinding, "<set-?>");
        this.binding = activityPurchaseBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(ActivityPurchaseBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        ConstraintLayout rootView = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        applyInsetsTo(rootView);
        Analytics.INSTANCE.trackScreen("Purchase Activity");
        // The view model is fetched before the billing connection starts, so it is already set
        // when a purchase result arrives.
        this.settingViewModel = (SettingViewModel) new ViewModelProvider(this).get(SettingViewModel.class);
        BillingHelper billingHelper = new BillingHelper(this, this.billingCallback, null, 4, null);
        this.billingHelper = billingHelper;
        // Starting the connection is what leads to onBillingSetupFinished, which starts the
        // purchase; nothing else on this screen starts it.
        billingHelper.startConnection();
    }

    /**
     * Depends on billingHelper from onCreate. The true flag is passed through to the helper's
     * purchase flow.
     */
    private final void launchRemoveAdsPurchase() {
        BillingHelper billingHelper = this.billingHelper;
        if (billingHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
            billingHelper = null;
        }
        billingHelper.launchPurchaseFlow(this, "rto_exam.iap.remove_ads", true);
    }

    /**
     * Release comes before super.onDestroy. If onCreate never assigned the helper, this throws
     * instead of skipping the release.
     */
    @Override
    protected void onDestroy() {
        BillingHelper billingHelper = this.billingHelper;
        if (billingHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
            billingHelper = null;
        }
        billingHelper.release();
        super.onDestroy();
    }

    /**
     * Receives the billing events and turns each one into preference, dialog or navigation steps
     * on the outer activity.
     */
    private final class BillingCallback implements BillingHelper.BillingListener {
        public BillingCallback() {
        }

        @Override // u7.BillingHelper.BillingListener
        public void onPurchaseSuccess(boolean fromUser) {
            SettingViewModel viewModel = PurchaseActivity.this.settingViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingViewModel");
                viewModel = null;
            }
            // The preference key is the same string as the product id, so the setting matches the
            // purchased item.
            viewModel.setBooleanPreference("rto_exam.iap.remove_ads", true);
            PurchaseActivity.this.getIntent().putExtra("isPurchased", true);
            // -1 is Activity.RESULT_OK, which the caller receives once finish runs.
            PurchaseActivity.this.setResult(-1);
            PurchaseActivity.this.finish();
        }

        @Override // u7.BillingHelper.BillingListener
        public void onPurchaseError(String error) {
            Intrinsics.checkNotNullParameter(error, "message");
            DialogHelper.Companion dialogHelper = DialogHelper.Companion;
            PurchaseActivity purchaseActivity = PurchaseActivity.this;
            ConstraintLayout root = purchaseActivity.getBinding().rootView;
            // The dialog gets the activity, its root layout, the message and a banner ad from a
            // fresh ActivityAdsHelper.
            dialogHelper.show(purchaseActivity, root, error, new ActivityAdsHelper(PurchaseActivity.this).getBannerAd());
            PurchaseActivity.this.finish();
        }

        @Override // u7.BillingHelper.BillingListener
        public void onBillingSetupFinished() {
            // Setup finishing is the trigger for the purchase flow.
            Logger.log("BillingFlow SettingsActivity, onBillingSetupFinishedUI");
            PurchaseActivity.this.launchRemoveAdsPurchase();
        }

        /**
         * Left empty, so a cleared billing state causes no visible change here.
         */
        @Override // u7.BillingHelper.BillingListener
        public void onBillingCleared() {
        }

        @Override // u7.BillingHelper.BillingListener
        public void onPurchasePending() {
            DialogHelper.Companion dialogHelper = DialogHelper.Companion;
            PurchaseActivity purchaseActivity = PurchaseActivity.this;
            ConstraintLayout root = purchaseActivity.getBinding().rootView;
            // The screen stays open here, unlike the success and error paths.
            dialogHelper.show(purchaseActivity, root, PurchaseActivity.this.getString(R.string.pending_purchase_remove_ads_message), new ActivityAdsHelper(PurchaseActivity.this).getBannerAd());
        }
    }
}
