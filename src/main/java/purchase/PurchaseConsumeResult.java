/*
 * Immutable pairing of a purchase token with whether consuming it succeeded. toString wraps the
 * token in quotes, so in logs an empty token shows as '' and a null one as 'null'.
 */
package purchase;

/**
 * How consuming a purchase ended.
 */
public final class PurchaseConsumeResult {
    private final String purchaseToken;
    private final boolean success;

    public PurchaseConsumeResult(String purchaseToken, boolean success) {
        this.purchaseToken = purchaseToken;
        this.success = success;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "PurchaseConsumeResult{token='" + purchaseToken + "', success=" + success + '}';
    }
}
