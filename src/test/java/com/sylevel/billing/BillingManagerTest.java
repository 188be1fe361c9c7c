/*
 * Robolectric tests of BillingManager. Each test calls Host.newProcess, gets the manager from
 * getInstance, and then runs idle so that queued connection and query work happens on the main
 * looper. Purchases added to BillingClient before getInstance are what the manager finds when it
 * queries, and tearDown clears them so they do not reach the next test. The tests cover loading
 * after connecting, actions waiting for the connection, a canceled purchase flow, acknowledgement,
 * and consume results.
 */
package com.sylevel.billing;

import android.app.Application;
import android.database.DatabaseUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import billing.BillingAction;
import billing.storage.BillingDatabase;
import purchase.ConsumeParams;
import quanovex.biz.numberspuzzle.Host;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The billing manager's rules, through the billing service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private Application app;

    @Before
    public void setUp() {
        Host.newProcess();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BillingClient.clearPurchasesForTest();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void productsAndPurchasesAreDeliveredOnceConnected() {
        BillingManager manager = BillingManager.getInstance(app);
        // Before the looper runs, nothing has loaded, so the products LiveData is still null.
        assertEquals(null, manager.getProducts().getValue());
        idle();
        assertTrue(manager.getProducts().getValue().containsKey("remove_ads"));
        assertTrue(manager.getPurchases().getValue().isEmpty());
        assertFalse(manager.isPurchased("remove_ads"));
    }

    @Test
    public void actionsWaitForTheConnection() {
        BillingManager manager = BillingManager.getInstance(app);
        List<String> ran = new ArrayList<>();
        manager.runAction(new BillingAction() {
            @Override
            public void execute(BillingManager billingManager) {
                ran.add(getName());
            }

            @Override
            public String getName() {
                return "test";
            }
        });
        // runAction does not run the action at once; it runs only after idle lets the connection
        // finish.
        assertTrue(ran.isEmpty());
        idle();
        assertEquals(List.of("test"), ran);
    }

    @Test
    public void aPurchaseFlowEndsCanceled() {
        BillingManager manager = BillingManager.getInstance(app);
        idle();
        manager.launchPurchase(null, "remove_ads");
        // launchPurchase sets the in-progress event straight away, and the idle that follows ends
        // the flow as canceled.
        assertTrue(manager.getPurchaseFlowInProgressEvent().getValue().peekContent());
        idle();
        assertFalse(manager.getPurchaseFlowInProgressEvent().getValue().peekContent());
        assertTrue(manager.getPurchaseCanceledEvent().getValue().getContentIfNotHandled());
        // The canceled event is one-shot: the first read returns true and the second returns null.
        assertEquals(null, manager.getPurchaseCanceledEvent().getValue().getContentIfNotHandled());
        assertTrue(manager.getPurchaseFlowEndedEvent().getValue().peekContent());
        assertFalse(manager.isPurchased("remove_ads"));
    }

    @Test
    public void aPurchasedPurchaseIsAcknowledgedAndItsActionProcessed() {
        Purchase purchase = new Purchase("remove_ads", "token-1", 1);
        BillingClient.addPurchaseForTest(purchase);
        BillingManager manager = BillingManager.getInstance(app);
        idle();
        assertTrue(manager.isPurchased("remove_ads"));
        // The purchase is acknowledged during the same idle that queried it.
        assertTrue(purchase.isAcknowledged());
        // Reads the table directly: exactly one row for token-1 with PROCESSED = 1, meaning the
        // acknowledge action was stored and then closed.
        assertEquals(1, DatabaseUtils.queryNumEntries(BillingDatabase.getInstance(app).getReadableDatabase(),
                "PENDING_BILLING_ACTIONS", "TOKEN = ? AND PROCESSED = 1", new String[]{"token-1"}));
        assertTrue(manager.getPendingBillingActions().getValue().isEmpty());
    }

    @Test
    public void aPendingPurchaseIsNotPurchasedNorAcknowledged() {
        // Differs from the previous test only in the third constructor argument, yet this purchase
        // is neither counted as purchased nor acknowledged.
        Purchase purchase = new Purchase("remove_ads", "token-2", 2);
        BillingClient.addPurchaseForTest(purchase);
        BillingManager manager = BillingManager.getInstance(app);
        idle();
        assertFalse(manager.isPurchased("remove_ads"));
        assertFalse(purchase.isAcknowledged());
    }

    @Test
    public void aConsumePostsItsResult() {
        BillingClient.addPurchaseForTest(new Purchase("remove_ads", "token-3", 1));
        BillingManager manager = BillingManager.getInstance(app);
        idle();
        // consumePurchase is static and takes a context; its result reaches the manager's consumed
        // event only after idle.
        BillingManager.consumePurchase(app, new ConsumeParams("token-3"));
        idle();
        assertTrue(manager.getPurchaseConsumedEvent().getValue().peekContent().isSuccess());
        // Once consumed, the purchase no longer counts as purchased.
        assertFalse(manager.isPurchased("remove_ads"));

        // An unknown token still posts a result, marked unsuccessful, rather than posting nothing.
        BillingManager.consumePurchase(app, new ConsumeParams("unknown"));
        idle();
        assertFalse(manager.getPurchaseConsumedEvent().getValue().peekContent().isSuccess());
    }
}
