/*
 * Builds a per-order tag string, so order "42" gives "refund_product_card_42".
 */
package com.renmero.mobile.android.lib.refund.ui;

public final class ProductCardTags {

    public static final ProductCardTags INSTANCE = new ProductCardTags();

    public final String productCardTag(String orderId) {

        return "refund_product_card_" + orderId;
    }
}
