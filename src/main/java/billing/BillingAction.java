/*
 * A deferred step that BillingManager.runAction runs once the client is ready; getName labels it
 * in the log.
 */
package billing;

import com.sylevel.billing.BillingManager;

/**
 * Something to do with the billing manager once it is connected.
 */
public interface BillingAction {
    void execute(BillingManager billingManager);

    String getName();
}
