/*
 * Carries no state; when executed it only calls the billing manager's default action, and every
 * instance reports the same fixed name.
 */
package app.billing.action;

import com.sylevel.billing.BillingManager;

import billing.BillingAction;

/**
 * Простое действие, не требующее аргументов.
 */
public class SimpleBillingAction implements BillingAction {
    /**
     * Shared by all instances, so names cannot tell them apart.
     */
    private final static String NAME = "a";

    /**
     * Конструктор.
     */
    public SimpleBillingAction() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(BillingManager billingManager) {
        billingManager.runDefaultAction();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return NAME;
    }
}
