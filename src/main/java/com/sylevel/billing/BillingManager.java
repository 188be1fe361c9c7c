/*
 * Wraps one BillingClient per application context and publishes products, purchases and purchase
 * flow events as LiveData. The constructor starts the connection. onConnected re-announces
 * unprocessed consume rows, publishes the pending list, runs a SimpleBillingAction, then drains
 * the actions runAction queued while the client was not ready. Every purchase update and every
 * consume reply triggers runDefaultAction, which reloads products and purchases and records an
 * Acknowledge row for each purchase that needs one. Pending rows live in the billing database
 * through PendingActionTable and are marked processed only on an OK reply, so they outlast a
 * restart.
 */
package com.sylevel.billing;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

import app.billing.action.SimpleBillingAction;
import billing.BillingAction;
import billing.PendingBillingAction;
import billing.PurchaseList;
import billing.storage.BillingDatabase;
import billing.storage.PendingActionTable;
import logging.Logger;
import purchase.ConsumeParams;
import purchase.PurchaseConsumeResult;
import purchase.Resource;

/**
 * The app's one link to the store: products, purchases and purchase flows as LiveData streams.
 * Actions wait until the store is connected. Acknowledge and consume requests are kept as pending
 * actions in the billing database until the store has answered them.
 */
public final class BillingManager {
    /**
     * The shared instance; replaced whenever getInstance receives a different application context.
     */
    private static BillingManager instance;

    private final Context context;
    private final BillingClient client;
    /**
     * Actions asked for before the client was ready, in arrival order; only onConnected drains
     * this queue.
     */
    private final Queue<BillingAction> waitingActions = new ArrayDeque<>();

    /**
     * Replaced by a new map on every product query, keyed by product id.
     */
    private final MutableLiveData<HashMap<String, f_2>> products = new MutableLiveData<>();
    private final MutableLiveData<PurchaseList> purchases = new MutableLiveData<>();
    private final MutableLiveData<List<PendingBillingAction>> pendingBillingActions = new MutableLiveData<>();
    /**
     * The event streams below wrap each value in Resource. Each setValue replaces the previous
     * value, so an observer that attaches late sees only the latest event.
     */
    private final MutableLiveData<Resource<Purchase>> newPurchaseEvent = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> purchaseCanceledEvent = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> purchaseFlowInProgressEvent = new MutableLiveData<>();
    private final MutableLiveData<Resource<PurchaseConsumeResult>> purchaseConsumedEvent = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> purchaseFlowEndedEvent = new MutableLiveData<>();
    private final MutableLiveData<Resource<ConsumeParams>> consumePurchaseEvent = new MutableLiveData<>();

    private BillingManager(Context context) {
        this.context = context;
        // Purchase updates go to onPurchasesUpdated, and the connection callback goes to
        // onConnected.
        client = new BillingClient(this::onPurchasesUpdated);
        client.startConnection(this::onConnected);
    }

    /**
     * The manager of the application that this context belongs to.
     */
    public static synchronized BillingManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity with the application context, so calls from different activities of
        // one app share the instance.
        if (instance == null || instance.context != appContext) {
            instance = new BillingManager(appContext);
        }
        return instance;
    }

    public static void consumePurchase(Context context, ConsumeParams consumeParams) {
        // A static shortcut for callers that hold only a context; the outcome arrives later on
        // purchaseConsumedEvent.
        getInstance(context).consume(consumeParams);
    }

    public LiveData<HashMap<String, f_2>> getProducts() {
        return products;
    }

    public LiveData<PurchaseList> getPurchases() {
        return purchases;
    }

    public LiveData<List<PendingBillingAction>> getPendingBillingActions() {
        return pendingBillingActions;
    }

    public LiveData<Resource<Purchase>> getNewPurchaseEvent() {
        return newPurchaseEvent;
    }

    public LiveData<Resource<Boolean>> getPurchaseCanceledEvent() {
        return purchaseCanceledEvent;
    }

    public LiveData<Resource<Boolean>> getPurchaseFlowInProgressEvent() {
        return purchaseFlowInProgressEvent;
    }

    public LiveData<Resource<PurchaseConsumeResult>> getPurchaseConsumedEvent() {
        return purchaseConsumedEvent;
    }

    public LiveData<Resource<Boolean>> getPurchaseFlowEndedEvent() {
        return purchaseFlowEndedEvent;
    }

    public LiveData<Resource<ConsumeParams>> getConsumePurchaseEvent() {
        return consumePurchaseEvent;
    }

    /**
     * Runs the action now when the store is connected, otherwise once it is.
     */
    public void runAction(BillingAction action) {
        // Checked on each call. A queued action waits for the next onConnected, since nothing else
        // polls waitingActions.
        if (client.isReady()) {
            Logger.log("BillingManager:runAction(): " + action.getName());
            action.execute(this);
        } else {
            waitingActions.add(action);
        }
    }

    /**
     * Loads the products and the user's purchases again.
     */
    public void runDefaultAction() {
        // The two queries run independently. Each callback publishes the list it receives,
        // whatever the response code, and replaces its LiveData value whole, so an item missing
        // from a reply disappears from the stream.
        client.queryProducts((code, list) -> {
            HashMap<String, f_2> map = new HashMap<>();
            for (f_2 product : list) {
                map.put(product.getProductId(), product);
            }
            products.setValue(map);
        });
        client.queryPurchases((code, list) -> {
            PurchaseList purchaseList = new PurchaseList();
            for (Purchase purchase : list) {
                // Keyed by product id, so of two purchases of one product only the later one stays
                // in the list.
                purchaseList.put(purchase.getProductId(), purchase);
                // Runs before purchases is set. acknowledgeIfNeeded writes and publishes a pending
                // row at once, so the pending list can change before the purchase list does.
                acknowledgeIfNeeded(purchase);
            }
            purchases.setValue(purchaseList);
        });
    }

    public void launchPurchase(Activity activity, String sku) {
        // Set before the flow starts; onPurchasesUpdated clears it whatever the outcome.
        purchaseFlowInProgressEvent.setValue(new Resource<>(true));
        client.launchBillingFlow(activity, sku);
    }

    public boolean isPurchased(String productId) {
        PurchaseList list = purchases.getValue();
        Purchase purchase = list == null ? null : list.getPurchase(productId);
        // True only when a purchase for the id is loaded and its d() returns 1. Before the first
        // query, purchases holds null and the result is false.
        return purchase != null && purchase.d() == 1;
    }

    private void onConnected() {
        // Consume rows that are still unprocessed are not consumed here; each is re-announced as a
        // ConsumeParams on consumePurchaseEvent.
        for (PendingBillingAction action : table().findUnprocessedByType(PendingBillingAction.ActionType.Consume)) {
            consumePurchaseEvent.setValue(new Resource<>(new ConsumeParams(action.getToken())));
        }
        publishPendingActions();
        // SimpleBillingAction runs ahead of any queued action.
        runAction(new SimpleBillingAction());
        while (!waitingActions.isEmpty()) {
            // Drained in FIFO order, each action going through runAction again.
            runAction(waitingActions.poll());
        }
    }

    private void onPurchasesUpdated(int responseCode, List<Purchase> updated) {
        // Cleared first for every response, including errors and cancels.
        purchaseFlowInProgressEvent.setValue(new Resource<>(false));
        if (responseCode == BillingClient.USER_CANCELED) {
            // A cancel is reported in addition to the rest; the purchase loop, the end event and
            // the reload still run.
            purchaseCanceledEvent.setValue(new Resource<>(true));
        }
        // No null check, so the client must pass an empty list rather than null.
        for (Purchase purchase : updated) {
            newPurchaseEvent.setValue(new Resource<>(purchase));
        }
        purchaseFlowEndedEvent.setValue(new Resource<>(true));
        // Reloads so that a new purchase appears in purchases and gets acknowledged if needed.
        runDefaultAction();
    }

    private void acknowledgeIfNeeded(Purchase purchase) {
        // Only a purchase whose d() is 1 and that is not yet acknowledged goes on. For example,
        // d() = 1 with isAcknowledged false gets a row and a request, while d() = 2 gets neither.
        if (purchase.d() != 1 || purchase.isAcknowledged()) {
            return;
        }
        PendingBillingAction action = new PendingBillingAction();
        action.setType(PendingBillingAction.ActionType.Acknowledge);
        action.setToken(purchase.e());
        action.setErrorMessage("");
        // The row is written before the request is sent, so an acknowledge that never gets an
        // answer stays in the pending list.
        table().upsert(action);
        publishPendingActions();
        client.acknowledgePurchase(purchase.e(), (code, token) -> {
            // Only an OK reply marks the row processed; any other code leaves it pending.
            if (code == BillingClient.OK) {
                table().markProcessed(token);
                publishPendingActions();
            }
        });
    }

    private void consume(ConsumeParams params) {
        client.consume(params.getPurchaseToken(), (code, token) -> {
            // The result event fires for success and failure alike; only success marks the row
            // processed.
            boolean success = code == BillingClient.OK;
            if (success) {
                table().markProcessed(token);
                publishPendingActions();
            }
            purchaseConsumedEvent.setValue(new Resource<>(new PurchaseConsumeResult(token, success)));
            runDefaultAction();
        });
    }

    private void publishPendingActions() {
        PendingActionTable table = table();
        // Acknowledge rows come first, then Consume rows. The list is rebuilt from the database on
        // every call.
        List<PendingBillingAction> pending = new ArrayList<>(table.findUnprocessedByType(PendingBillingAction.ActionType.Acknowledge));
        pending.addAll(table.findUnprocessedByType(PendingBillingAction.ActionType.Consume));
        pendingBillingActions.setValue(pending);
    }

    private PendingActionTable table() {
        // Each call builds a new PendingActionTable over the writable database of
        // BillingDatabase's shared instance.
        SQLiteDatabase db = BillingDatabase.getInstance(context).getWritableDatabase();
        return new PendingActionTable(db);
    }
}
