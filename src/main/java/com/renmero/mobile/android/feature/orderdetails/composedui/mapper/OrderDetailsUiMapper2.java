/*
 * Converts a receipt line from order details into the shared product and price models used for
 * display. toUiModel copies the identity fields and builds the nested price through
 * toProductModel. Every other product slot is filled with an empty list, empty set, null, false or
 * zero.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.Price;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class OrderDetailsUiMapper2 {
    @javax.inject.Inject
    public OrderDetailsUiMapper2() {
    }

    public final ProductItem toUiModel(ReceiptProductItem item) {
        String productId = item.getProductId();
        String retailerProductId = item.getRetailerProductId();
        String name = item.getName();
        String size = item.getSize();
        // A missing size becomes an empty string, so the product model always gets non-null text.
        if (size == null) {
            size = "";
        }
        // isInCurrentCatalog fills two separate slots and the basket starts empty. The top-level
        // price is the gross offered amount, set apart from the nested Price.
        return new ProductItem(productId, retailerProductId, null, name, size, false, toProductModel(item), null, item.getPrices().getGrossOffered(), false, false, false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, "", null, item.isInCurrentCatalog(), CollectionsKt.emptyList(), null, item.isInCurrentCatalog(), BasketInfo.Companion.empty(), false, CollectionsKt.emptyList(), null, null, null, null, false, null, 0, false, null, null, CollectionsKt.emptyList(), 0, null, null, CollectionsKt.emptyList(), null, false, null, CollectionsKt.emptyList(), null, null, null, null, SetsKt.emptySet(), null, CollectionsKt.emptyList(), null, true, true, true);
    }

    public final Price toProductModel(ReceiptProductItem receiptProductItem) {
        // The unit price is kept as the text of the receipt unit price, so a null unit price
        // throws NullPointerException here. The offered and retail amounts are passed through
        // unchanged.
        return new Price(null, new UnitPrice(Objects.requireNonNull(receiptProductItem.getPrices().getReceiptPriceUnitPrice().toString()), null), null, null, receiptProductItem.getPrices().getOffered(), receiptProductItem.getPrices().getRetail());
    }
}
