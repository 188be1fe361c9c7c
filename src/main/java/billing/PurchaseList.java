/*
 * Maps product id to purchase. A later put for the same id replaces the earlier purchase, and
 * getPurchase returns null for an unknown id.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;

/**
 * The user's purchases, by product id.
 */
public final class PurchaseList extends HashMap<String, Purchase> {
    public Purchase getPurchase(String productId) {
        return get(productId);
    }
}
