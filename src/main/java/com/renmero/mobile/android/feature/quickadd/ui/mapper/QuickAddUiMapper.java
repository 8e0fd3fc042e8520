/*
 * Maps single quick-cart domain data to QuickCartUIModel for the quick-add UI. mapCart builds a
 * full model from a QuickCartWithOrder. mapCartLine refreshes the cart fields from a newer
 * QuickCart and carries the order count and order over from an existing UI model. Both route the
 * cart's unsuccessful change through mapUnavailableReason, which turns the domain ChangeReason
 * into an UnavailableReason or null.
 */
package com.renmero.mobile.android.feature.quickadd.ui.mapper;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.android.core.util.archcomponents.Identity;
import com.renmero.mobile.android.lib.quickadd.domain.model.ChangeReason;
import com.renmero.mobile.android.lib.quickadd.domain.model.Order;
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickCart;
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickCartWithOrder;
import com.renmero.mobile.android.lib.quickadd.domain.model.UnsuccessfulChange;
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel;
import com.renmero.mobile.android.lib.quickadd.ui.model.UnavailableReason;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuickAddUiMapper {
    @Inject
    public QuickAddUiMapper() {
    }

    /**
     * The slot is read without a null check, so the order must carry one.
     */
    public final OrderUIModel mapProduct(Order order) {
        return new OrderUIModel(order.getOrderId(), order.getSlot().getLocalizedStartTime(), order.getSlot().getLocalizedEndTime(), order.getBillingAddressId());
    }

    public final QuickCartUIModel mapCart(QuickCartWithOrder quickCartWithOrder) {
        // Every cart field comes from getQuickCart(); the orders count and order come from the
        // wrapper itself.
        return new QuickCartUIModel(quickCartWithOrder.getQuickCart().getQuickCartId(), quickCartWithOrder.getQuickCart().getCartId(), quickCartWithOrder.getQuickCart().getSlotId(), quickCartWithOrder.getOrdersNumber(), quickCartWithOrder.getQuickCart().getProductQuantity(), quickCartWithOrder.getQuickCart().getProductPrice(), quickCartWithOrder.getQuickCart().getCartTotalPrice(), mapProduct(quickCartWithOrder.getOrder()), mapUnavailableReason(quickCartWithOrder.getQuickCart().getUnsuccessfulChange()));
    }

    /**
     * Only the orders count and order are kept from the previous UI model. Every other field,
     * including the unavailable reason, comes from quickCart, so a cart without an unsuccessful
     * change clears an earlier reason.
     */
    public final QuickCartUIModel mapCartLine(QuickCart quickCart, QuickCartUIModel quickCartUIModel) {
        return new QuickCartUIModel(quickCart.getQuickCartId(), quickCart.getCartId(), quickCart.getSlotId(), quickCartUIModel.getOrdersNumber(), quickCart.getProductQuantity(), quickCart.getProductPrice(), quickCart.getCartTotalPrice(), quickCartUIModel.getOrder(), mapUnavailableReason(quickCart.getUnsuccessfulChange()));
    }

    public final List<OrderUIModel> mapProducts(List<Order> list) {
        Iterable<Order> iterable = list;
        // Initial capacity is the list size, or 10 for a non-Collection iterable; the result has
        // one model per order, in the same order.
        ArrayList<OrderUIModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Order order : iterable) {
            arrayList.add(mapProduct(order));
        }
        return arrayList;
    }

    public final UnavailableReason mapUnavailableReason(UnsuccessfulChange unsuccessfulChange) {
        // No unsuccessful change means no unavailable reason, so null is returned.
        if (unsuccessfulChange == null) {
            return null;
        }
        Identity identity = Identity.INSTANCE;
        UnavailableReason unavailableReason;
        ChangeReason reason = unsuccessfulChange.getReason();
        // A Java switch on a null enum throws NullPointerException, so a null reason is handled
        // first and maps to UNKNOWN.
        if (reason != null) {
            switch (reason) {
                case OUT_OF_STOCK:
                    unavailableReason = UnavailableReason.OUT_OF_STOCK;
                    break;
                case LIMITED_AVAILABILITY:
                    unavailableReason = UnavailableReason.LIMITED_AVAILABILITY;
                    break;
                case TIME_RESTRICTION:
                    unavailableReason = UnavailableReason.TIME_RESTRICTION;
                    break;
                case EXCEEDED_MAX_QUANTITY:
                    unavailableReason = UnavailableReason.EXCEEDED_MAX_QUANTITY;
                    break;
                // Any ChangeReason constant other than the four listed calls si.a() and then
                // yields null rather than a reason.
                default:
                    si.a();
                    return null;
            }
        } else {
            unavailableReason = UnavailableReason.UNKNOWN;
        }
        return (UnavailableReason) identity.identity(unavailableReason);
    }
}
