/*
 * Base for screens that sell in-app products. onCreate fetches the shared BillingManager from the
 * application and observes its streams: products, purchases and pending actions go straight to
 * overridable hooks, while event streams pass through dispatch methods that unwrap a Resource
 * first. The default hooks only log, so subclasses override the ones they need and start purchases
 * with launchPurchaseFlow.
 */
package app.ui;

import android.os.Bundle;

import app.billing.action.LaunchPurchaseAction;
import billing.PendingBillingAction;
import com.android.billingclient.api.f_2;
import com.sylevel.billing.BillingManager;
import com.android.billingclient.api.Purchase;
import logging.Logger;
import purchase.ConsumeParams;
import purchase.PurchaseConsumeResult;
import billing.PurchaseList;
import purchase.Resource;

import java.util.HashMap;
import java.util.List;

public abstract class BaseInAppBillingActivity extends BaseActivity {

    /**
     * Null until onCreate runs, which is why the purchase helpers below check it first.
     */
    private BillingManager billingManager;

    /**
     * Delegates to a static BillingManager method with this activity, so it does not depend on the
     * field having been set.
     */
    public void consumePurchase(ConsumeParams consumeParams) {
        BillingManager.consumePurchase(this, consumeParams);
    }

    private void dispatchConsumePurchase(Resource<ConsumeParams> resource) {
        // The call is forwarded only when getContentIfNotHandled returns non-null content; a null
        // result is ignored. The other dispatchers except dispatchPurchaseFlowEnded follow the
        // same pattern.
        ConsumeParams consumeParams = resource.getContentIfNotHandled();
        if (consumeParams != null) {
            consumePurchase(consumeParams);
        }
    }

    private void dispatchNewPurchase(Resource<Purchase> resource) {
        Purchase purchase = resource.getContentIfNotHandled();
        if (purchase != null) {
            onNewPurchase(purchase);
        }
    }

    private void dispatchPurchaseCanceled(Resource<Boolean> resource) {
        Boolean canceled = resource.getContentIfNotHandled();
        if (canceled != null) {
            onPurchaseCanceled(canceled);
        }
    }

    private void dispatchPurchaseConsumed(Resource<PurchaseConsumeResult> resource) {
        PurchaseConsumeResult purchase = resource.getContentIfNotHandled();
        if (purchase != null) {
            onPurchaseConsumed(purchase);
        }
    }

    private void dispatchPurchaseFlowEnded(Resource<Boolean> resource) {
        // Unlike the other dispatchers, this reads with peekContent and calls the hook only when
        // the value is true, so a false value is ignored.
        if (resource.peekContent()) {
            onPurchaseFlowEnded();
        }
    }

    private void dispatchPurchaseFlowInProgress(Resource<Boolean> resource) {
        Boolean inProgress = resource.getContentIfNotHandled();
        if (inProgress != null) {
            onPurchaseFlowInProgress(inProgress);
        }
    }

    /**
     * This and the following hooks are defaults that only log; onPurchaseFlowEnded does nothing.
     */
    public void onNewPurchase(Purchase purchase) {
        Logger.log("BaseInAppBillingActivity:onNewPurchase(): " + purchase);
    }

    public void onPendingBillingActionsLoaded(List<PendingBillingAction> pendingActions) {
        Logger.log("BaseInAppBillingActivity:onPendingBillingActionsLoaded(): " + pendingActions.size());
    }

    public void onProductsLoaded(HashMap<String, f_2> productsDetailsList) {
        Logger.log("BaseInAppBillingActivity:onProductsLoaded(): productsDetailsList: " + productsDetailsList.size());
    }

    public void onPurchaseCanceled(boolean userCanceled) {
        Logger.log("BaseInAppBillingActivity:onPurchaseCanceled()");
    }

    public void onPurchaseConsumed(PurchaseConsumeResult purchaseConsumeResult) {
        Logger.log("BaseInAppBillingActivity:onPurchaseConsumed(): " + purchaseConsumeResult);
    }

    public void onPurchaseFlowEnded() {
    }

    public void onPurchaseFlowInProgress(boolean inProgress) {
        Logger.log("BaseInAppBillingActivity:onPurchaseFlowInProgress() " + (inProgress ? "in progress" : "not in progress"));
    }

    public void onPurchasesLoaded(PurchaseList purchases) {
        Logger.log("BaseInAppBillingActivity:onPurchasesLoaded(): " + purchases.size());
    }

    /**
     * Before onCreate has set billingManager this is a no-op; otherwise it queues a
     * LaunchPurchaseAction that carries this activity and the product id.
     */
    protected void launchPurchaseFlow(String productId) {
        if (billingManager == null) {
            return;
        }
        billingManager.runAction(new LaunchPurchaseAction(this, productId));
    }

    /**
     * Reports false whenever the billing manager is not yet set, even if the product was bought.
     */
    protected boolean isProductPurchased(String productId) {
        if (billingManager == null) {
            return false;
        }
        return billingManager.isPurchased(productId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it assigns the app field used on the next line.
        super.onCreate(savedInstanceState);

        billingManager = app.getBillingManager();

        // Every stream is observed with this activity as owner; the first three pass their values
        // directly to the hooks.
        billingManager.getProducts().observe(this, this::onProductsLoaded);
        billingManager.getPurchases().observe(this, this::onPurchasesLoaded);
        billingManager.getPendingBillingActions().observe(this, this::onPendingBillingActionsLoaded);
        billingManager.getNewPurchaseEvent().observe(this, this::dispatchNewPurchase);
        billingManager.getPurchaseCanceledEvent().observe(this, this::dispatchPurchaseCanceled);
        billingManager.getPurchaseFlowInProgressEvent().observe(this, this::dispatchPurchaseFlowInProgress);
        billingManager.getPurchaseConsumedEvent().observe(this, this::dispatchPurchaseConsumed);
        billingManager.getPurchaseFlowEndedEvent().observe(this, this::dispatchPurchaseFlowEnded);
        billingManager.getConsumePurchaseEvent().observe(this, this::dispatchConsumePurchase);
    }
}
