/*
 * Converts bulk quick-add domain models into UI models. mapCartItem is the entry point: it maps
 * the order with mapProduct and the cart details with mapItem. mapItem in turn converts every
 * product via mapRestrictions and mapRestriction. mapProducts maps a list of orders the same way.
 * Each method builds new objects from its input and keeps no state; the only nullable part handled
 * is a product's unsuccessful change.
 */
package com.renmero.mobile.android.feature.quickadd.ui.mapper;

import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddCartDetails;
import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddDetails;
import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddProductDetails;
import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddUnsuccessfulChange;
import com.renmero.mobile.android.lib.quickadd.domain.model.Order;
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddCartUIDetails;
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddProductUIDetails;
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddUIUnsuccessfulChange;
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickCartUIModel;
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuickAddMapper {
    @javax.inject.Inject
    public QuickAddMapper() {
    }

    /**
     * Cart id, slot id and total price are copied as they are; only the product list is converted.
     */
    public final BulkQuickAddCartUIDetails mapItem(BulkQuickAddCartDetails bulkQuickAddCartDetails) {
        return new BulkQuickAddCartUIDetails(bulkQuickAddCartDetails.getCartId(), bulkQuickAddCartDetails.getSlotId(), bulkQuickAddCartDetails.getCartTotalPrice(), (List) mapRestrictions(bulkQuickAddCartDetails.getProducts()));
    }

    public final BulkQuickAddProductUIDetails mapRestriction(BulkQuickAddProductDetails bulkQuickAddProductDetails) {
        BulkQuickAddUIUnsuccessfulChange bulkQuickAddUIUnsuccessfulChange;
        String productId = bulkQuickAddProductDetails.getProductId();
        int productQuantity = bulkQuickAddProductDetails.getProductQuantity();
        int productUpdateQuantity = bulkQuickAddProductDetails.getProductUpdateQuantity();
        // A product without an unsuccessful change keeps null in its UI details.
        if (bulkQuickAddProductDetails.getUnsuccessfulChange() != null) {
            String reason;
            int quantity;
            BulkQuickAddUnsuccessfulChange unsuccessfulChange = bulkQuickAddProductDetails.getUnsuccessfulChange();
            // The getter is read again for each field. A null there gives quantity 0, and a null
            // change or null reason gives reason "".
            if (unsuccessfulChange != null) {
                quantity = unsuccessfulChange.getQuantity();
            } else {
                quantity = 0;
            }
            unsuccessfulChange = bulkQuickAddProductDetails.getUnsuccessfulChange();
            if (unsuccessfulChange == null || (reason = unsuccessfulChange.getReason()) == null) {
                reason = "";
            }
            // Example: a change with quantity 3 and a null reason becomes a UI change of (3, "").
            bulkQuickAddUIUnsuccessfulChange = new BulkQuickAddUIUnsuccessfulChange(quantity, reason);
        } else {
            bulkQuickAddUIUnsuccessfulChange = null;
        }
        return new BulkQuickAddProductUIDetails(productId, productQuantity, productUpdateQuantity, bulkQuickAddUIUnsuccessfulChange);
    }

    public final BulkQuickCartUIModel mapCartItem(BulkQuickAddDetails bulkQuickAddDetails) {
        int ordersNumber = bulkQuickAddDetails.getOrdersNumber();
        return new BulkQuickCartUIModel(mapProduct(bulkQuickAddDetails.getOrder()), ordersNumber, mapItem(bulkQuickAddDetails.getBulkQuickAddCartDetails()));
    }

    public final OrderUIModel mapProduct(Order order) {
        // getSlot() is used without a check, so every order passed in must carry a slot.
        return new OrderUIModel(order.getOrderId(), order.getSlot().getLocalizedStartTime(), order.getSlot().getLocalizedEndTime(), order.getBillingAddressId());
    }

    public final List<BulkQuickAddProductUIDetails> mapRestrictions(List<BulkQuickAddProductDetails> list) {
        Iterable<BulkQuickAddProductDetails> iterable = list;
        // collectionSizeOrDefault uses the list's size as the initial capacity, or 10 when the
        // iterable is not a Collection. The output keeps the input order, one entry per product.
        ArrayList<BulkQuickAddProductUIDetails> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BulkQuickAddProductDetails item : iterable) {
            arrayList.add(mapRestriction(item));
        }
        return arrayList;
    }

    /**
     * Applies mapProduct to each order in turn, giving a new list of the same size and order.
     */
    public final List<OrderUIModel> mapProducts(List<Order> list) {
        Iterable<Order> iterable = list;
        ArrayList<OrderUIModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Order order : iterable) {
            arrayList.add(mapProduct(order));
        }
        return arrayList;
    }
}
