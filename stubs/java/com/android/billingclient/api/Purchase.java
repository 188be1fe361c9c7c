package com.android.billingclient.api;

/**
 * Stand-in for the billing service's purchase (the real service is not rebuilt here): a product
 * id, a token, a state (d(): 1 purchased, 2 pending) and whether it was acknowledged.
 */
public final class Purchase {
    private final String productId;
    private final String token;
    private final int state;
    private boolean acknowledged;

    public Purchase(String productId, String token, int state) {
        this.productId = productId;
        this.token = token;
        this.state = state;
    }

    public String getProductId() {
        return productId;
    }

    /** The purchase state: 1 purchased, 2 pending. */
    public int d() {
        return state;
    }

    /** The purchase token. */
    public String e() {
        return token;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * The billing library's purchase is parsed from the store's JSON and never changes; here
     * acknowledgePurchase sets this flag on the shared object.
     */
    void setAcknowledged() {
        acknowledged = true;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + ", state=" + state + ", acknowledged=" + acknowledged + '}';
    }
}
