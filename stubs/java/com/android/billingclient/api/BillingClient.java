package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing service's client (the store is not rebuilt here). It answers unpaid:
 * it lists the remove_ads product, owns no purchases, and ends every purchase flow with
 * USER_CANCELED. Only a test's own call to {@link #addPurchaseForTest} puts a purchase in. Every
 * answer comes later, on the main thread, as the store's would.
 */
public final class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    public interface Callback<T> {
        void onResult(int responseCode, T result);
    }

    /**
     * This list is static, so every client shares these purchases until clearPurchasesForTest,
     * whereas the billing library asks the store for the signed-in account's purchases.
     */
    private static final List<Purchase> owned = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback<List<Purchase>> purchasesUpdatedListener;
    private boolean ready;

    public BillingClient(Callback<List<Purchase>> purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the store now holds this purchase (state 1 purchased, 2 pending). */
    public static synchronized void addPurchaseForTest(Purchase purchase) {
        owned.add(purchase);
    }

    /** For tests only: the store holds no purchases again. */
    public static synchronized void clearPurchasesForTest() {
        owned.clear();
    }

    /**
     * The billing library reports setup through a listener that can also receive an error or a
     * later disconnect; here setup always succeeds on the next main-thread turn, and ready never
     * goes back to false.
     */
    public void startConnection(Runnable onConnected) {
        handler.post(() -> {
            ready = true;
            onConnected.run();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProducts(Callback<List<f_2>> callback) {
        handler.post(() -> callback.onResult(OK, Collections.singletonList(new f_2("remove_ads", "Remove ads"))));
    }

    public void queryPurchases(Callback<List<Purchase>> callback) {
        List<Purchase> copy;
        synchronized (BillingClient.class) {
            copy = new ArrayList<>(owned);
        }
        handler.post(() -> callback.onResult(OK, copy));
    }

    public void launchBillingFlow(Activity activity, String productId) {
        handler.post(() -> purchasesUpdatedListener.onResult(USER_CANCELED, Collections.emptyList()));
    }

    public void acknowledgePurchase(String token, Callback<String> callback) {
        Purchase purchase = find(token);
        if (purchase != null) {
            purchase.setAcknowledged();
        }
        handler.post(() -> callback.onResult(purchase != null ? OK : ITEM_NOT_OWNED, token));
    }

    public void consume(String token, Callback<String> callback) {
        Purchase purchase = find(token);
        synchronized (BillingClient.class) {
            owned.remove(purchase);
        }
        handler.post(() -> callback.onResult(purchase != null ? OK : ITEM_NOT_OWNED, token));
    }

    private static synchronized Purchase find(String token) {
        for (Purchase purchase : owned) {
            if (purchase.e().equals(token)) {
                return purchase;
            }
        }
        return null;
    }
}
