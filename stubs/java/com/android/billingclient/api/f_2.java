package com.android.billingclient.api;

/**
 * Stand-in for the billing service's product details: an id and a title.
 */
public final class f_2 {
    private final String productId;
    private final String title;

    public f_2(String productId, String title) {
        this.productId = productId;
        this.title = title;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }
}
