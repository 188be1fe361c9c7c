/*
 * Holds an activity and a product sku, and when executed asks the billing manager to start buying
 * that sku from that activity; every instance reports the same fixed name.
 */
package app.billing.action;

import android.app.Activity;

import com.sylevel.billing.BillingManager;

import billing.BillingAction;

/**
 * Действие запуска покупки товара.
 */
public class LaunchPurchaseAction implements BillingAction {
    private final static String NAME = "b";
    private final Activity activity;
    private final String sku;

    /**
     * Конструктор.
     */
    public LaunchPurchaseAction(Activity activity, String sku) {
        this.activity = activity;
        this.sku = sku;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(BillingManager billingManager) {
        // Both values are passed on exactly as given to the constructor, with no checks here.
        billingManager.launchPurchase(activity, sku);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return NAME;
    }
}
