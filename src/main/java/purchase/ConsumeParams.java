/*
 * Immutable holder of the token that names the purchase to consume; the token is stored as given,
 * with no check for null or empty.
 */
package purchase;

/**
 * Which purchase to consume.
 */
public final class ConsumeParams {
    private final String purchaseToken;

    public ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
