/*
 * Converts a completed checkout result into the CheckoutResultArgs shown on the confirmation
 * screen. map copies most fields straight from the domain model. It asks the injected
 * OrderItemsMapper for the item list only when showOrderItems is true. It also scans every item
 * for the largest age restriction. The item list is built from the items grouped per group, while
 * the age scan walks the flat list from getAllItems.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.mapper;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutResultArgs;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderItemsMapper;

import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds the confirmation screen's UI state from a checked-out order.
 */
public final class OrderConfirmationUiMapper {

    public static final int STABILITY = 8;

    public final OrderItemsMapper orderHistoryMapper;

    @Inject
    public OrderConfirmationUiMapper(OrderItemsMapper orderHistoryMapper) {
        this.orderHistoryMapper = orderHistoryMapper;
    }

    public final CheckoutResultArgs map(CheckoutResult.Complete checkoutOrderDomainModel, String orderId, boolean showOrderItems) {
        // The orderId parameter feeds only the item list; the args below take the domain model's
        // own getOrderId(), and the two are never compared.
        OrderItemsUiModel orderItems = buildOrderItems(orderId, checkoutOrderDomainModel.getItemsPerGroup(), showOrderItems);

        // Highest minimum age among the products, or null when there are none.
        Iterator iterator = checkoutOrderDomainModel.getAllItems().iterator();
        // The scan seeds with the first item's value and replaces it whenever a later one is
        // greater. For example, ages 16, 18 and 12 give 18.
        Integer maxAgeRestriction;
        // An empty item list leaves this null, which becomes 0 in the args below.
        if (!iterator.hasNext()) {
            maxAgeRestriction = null;
        } else {
            maxAgeRestriction = ((ProductItem) iterator.next()).getAgeRestriction();
            while (iterator.hasNext()) {
                Integer ageRestriction = ((ProductItem) iterator.next()).getAgeRestriction();
                // The comparison is strict, so an equal later value keeps the current one.
                if (maxAgeRestriction.compareTo(ageRestriction) < 0) {
                    maxAgeRestriction = ageRestriction;
                }
            }
        }

        // The argument order must follow the CheckoutResultArgs constructor exactly. The raw List
        // casts only change the static type.
        return new CheckoutResultArgs(
            checkoutOrderDomainModel.getOrderId(),
            checkoutOrderDomainModel.getOrderEditCutoff(),
            checkoutOrderDomainModel.getTotalPrice(),
            checkoutOrderDomainModel.getItemPriceAfterPromos(),
            (List) checkoutOrderDomainModel.getSummary(),
            (List) checkoutOrderDomainModel.getSummaryPerGroup(),
            (List) checkoutOrderDomainModel.getPaymentSplit(),
            checkoutOrderDomainModel.getLoyalty(),
            checkoutOrderDomainModel.getDelta().getDeltaRedeemedLoyalty(),
            checkoutOrderDomainModel.getTaxDetails(),
            checkoutOrderDomainModel.isEditable(),
            checkoutOrderDomainModel.isEditRestrictedDueToPendingPayment(),
            checkoutOrderDomainModel.getDeliveryInfo(),
            checkoutOrderDomainModel.getBillingAddress(),
            checkoutOrderDomainModel.getChargeTime(),
            (List) checkoutOrderDomainModel.getPaymentMethods(),
            checkoutOrderDomainModel.isSeasonalSlot(),
            orderItems,
            maxAgeRestriction != null ? maxAgeRestriction.intValue() : 0,
            (List) checkoutOrderDomainModel.getAggregatedPayments()
        );
    }

    /**
     * Returns null when items are hidden, so the args may carry no order items at all.
     */
    public final OrderItemsUiModel buildOrderItems(String orderId, List itemGroups, boolean showOrderItems) {
        if (showOrderItems) {
            return orderHistoryMapper.mapOrderItems(orderId, itemGroups);
        }

        return null;
    }
}
