/*
 * Turns a placed-order response into the domain PlacedOrder. Plain fields are copied, and nullable
 * flags and counts are given defaults. The tax mode is mapped locally by mapTaxType, while the
 * delivery slot, tracking, collection point, buybacks, under-edit state and payments each come
 * from one of the injected collaborators. The class keeps nothing of its own beyond the final
 * collaborator references, so mapOrderDetails can be called repeatedly.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto;
import com.renmero.mobile.android.core.common.data.dto.DeliveryTrackingType;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderDetailsMapper;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryDto;
import com.renmero.mobile.android.lib.order.details.data.model.PlacedOrderDtoV2;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderStatusMapper;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTypeMapper;
import com.renmero.mobile.android.lib.order.details.domain.model.BuyBack;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper;

import java.util.List;
import javax.inject.Inject;

/**
 * Builds the domain PlacedOrder from a PlacedOrderDtoV2. Each part goes to the injected mapper of
 * the matching type: BuyBackMapper for buybacks, the lib OrderDetailsMapper for the slot,
 * OrderStatusMapper for tracking and PaymentsMapper for payments.
 */
public final class OrderDetailsMapper2 {
    public final BuyBackMapper productMapper;
    public final PaymentsMapper paymentMapper;
    /**
     * Answers whether the order with a given id is currently under edit; its result fills
     * isUnderEdit.
     */
    public final BasketMatchPredicate orderStatusMapper;
    /**
     * Maps the delivery DTO to the OrderTracking value and is only called when a delivery is
     * present.
     */
    public final OrderStatusMapper deliveryMapper;
    /**
     * Maps the possibly null collection point details to a CollectionResult.
     */
    public final com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper moneyMapper;
    /**
     * Maps the delivery DTO to the DeliverySlot.
     */
    public final OrderDetailsMapper discountMapper;
    /**
     * Maps the possibly null delivery tracking type to a DeliveryTracking.
     */
    public final OrderTypeMapper summaryMapper;
    /**
     * Bitwise union of the flag constants of three delegate mapper types; the others add none.
     */
    public static final int MAPPER_FLAGS = OrderTypeMapper.STABILITY_FLAGS | OrderStatusMapper.UNSET_VALUE | BuyBackMapper.DEFAULT_FLAGS;

    /**
     * The dependency injector supplies every collaborator; the constructor only stores them.
     */
    @Inject
    public OrderDetailsMapper2(BuyBackMapper productMapper, PaymentsMapper paymentMapper, BasketMatchPredicate orderStatusMapper, OrderStatusMapper deliveryMapper, com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper moneyMapper, OrderDetailsMapper discountMapper, OrderTypeMapper summaryMapper) {
        this.productMapper = productMapper;
        this.paymentMapper = paymentMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.deliveryMapper = deliveryMapper;
        this.moneyMapper = moneyMapper;
        this.discountMapper = discountMapper;
        this.summaryMapper = summaryMapper;
    }

    /**
     * A Java switch on an enum throws a NullPointerException for a null argument, so callers must
     * pass a non-null value, as mapOrderDetails does by checking first. Any constant other than
     * the two listed reaches the si.a() call.
     */
    public final Taxation mapTaxType(TaxationDto taxationDto) {
        switch (taxationDto) {
            case TAX_INCLUDED:
                return Taxation.TAX_INCLUDED;
            case TAX_EXCLUDED:
                return Taxation.TAX_EXCLUDED;
            default:
                si.a();
                return null;
        }
    }

    public final PlacedOrder mapOrderDetails(PlacedOrderDtoV2 placedOrder) {
        String id = placedOrder.getId();
        String status = placedOrder.getStatus();
        String statusMessage = placedOrder.getStatusMessage();
        boolean isSeasonalSlot = placedOrder.isSeasonalSlot();
        Boolean editableFlag = placedOrder.isEditable();
        // Missing isEditable, hasProductsAtRisk and hasReceipt flags all default to false, and a
        // missing item count defaults to 0. Only customerHasSeenProductsAtRisk is passed on as a
        // nullable Boolean.
        boolean isEditable = editableFlag != null ? editableFlag.booleanValue() : false;
        boolean isEditRestricted = placedOrder.isEditRestrictedDueToPendingPayment();
        Boolean hasProductsAtRiskFlag = placedOrder.getHasProductsAtRisk();
        boolean hasProductsAtRisk = hasProductsAtRiskFlag != null ? hasProductsAtRiskFlag.booleanValue() : false;
        Boolean customerSeenFlag = placedOrder.getCustomerHasSeenProductsAtRisk();
        Integer totalQuantityObj = placedOrder.getItems();
        int totalQuantity = totalQuantityObj != null ? totalQuantityObj.intValue() : 0;
        org.joda.money.Money totalPrice = placedOrder.getTotalPrice();
        TaxationDto totalPriceTaxation = placedOrder.getTotalPriceTaxation();
        // When the response has no tax mode, the total price is still wrapped, with a null
        // taxation.
        Taxation taxation = totalPriceTaxation != null ? mapTaxType(totalPriceTaxation) : null;
        TaxationMoney taxationMoney = new TaxationMoney(totalPrice, taxation);
        DeliveryDto delivery = placedOrder.getDelivery();
        // The delivery is read again for each value derived from it. Without a delivery, the slot,
        // collection code and tracking become null, whereas the delivery tracking and collection
        // point mappers are still called and receive null.
        DeliverySlot deliverySlot = delivery != null ? discountMapper.map(delivery) : null;
        BuyBack buyBack = productMapper.map(placedOrder.getBuybacks());
        Boolean hasReceiptFlag = placedOrder.getHasReceipt();
        boolean hasReceipt = hasReceiptFlag != null ? hasReceiptFlag.booleanValue() : false;
        // The under-edit state is looked up by order id through the predicate, not read from the
        // response.
        boolean isUnderEdit = orderStatusMapper.invoke(placedOrder.getId());
        DeliveryDto delivery2 = placedOrder.getDelivery();
        String collectionCode = delivery2 != null ? delivery2.getCollectionCode() : null;
        DeliveryDto delivery3 = placedOrder.getDelivery();
        OrderTracking orderTracking = delivery3 != null ? deliveryMapper.mapOrderDetails(delivery3) : null;
        OrderTypeMapper deliveryTrackingMapper = this.summaryMapper;
        DeliveryDto delivery4 = placedOrder.getDelivery();
        DeliveryTrackingType deliveryTrackingDto = delivery4 != null ? delivery4.getDeliveryTracking() : null;
        DeliveryTracking deliveryTracking = deliveryTrackingMapper.mapOrderType(deliveryTrackingDto);
        org.joda.money.Money itemPriceAfterPromos = placedOrder.getItemPriceAfterPromos();
        com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper collectionPointMapper = this.moneyMapper;
        DeliveryDto delivery5 = placedOrder.getDelivery();
        CollectionPointDetailsDto collectionPointDetailsDto = delivery5 != null ? delivery5.getCollectionPointDetails() : null;
        CollectionResult collectionPointDetails = collectionPointMapper.toDomainStatus(collectionPointDetailsDto);
        // The same multi-payment info feeds three PaymentsMapper calls. They give the payment list
        // (with the flag set to false), a single ChargeTime summary and the payment methods list.
        List payments = paymentMapper.mapCardsWithFlag(placedOrder.getMultiPaymentInfo(), false);
        ChargeTime paymentSummary = paymentMapper.mapCard(placedOrder.getMultiPaymentInfo());
        List paymentMethods = paymentMapper.mapCards(placedOrder.getMultiPaymentInfo());
        // The literal false fills the sixteenth constructor argument, between hasReceipt and
        // orderTracking. The argument order must match the PlacedOrder constructor exactly,
        // because several neighbouring arguments share a type.
        return new PlacedOrder(id, status, statusMessage, isSeasonalSlot, isEditable, isEditRestricted, hasProductsAtRisk, customerSeenFlag, totalQuantity, taxationMoney, deliverySlot, isUnderEdit, collectionCode, buyBack, hasReceipt, false, orderTracking, itemPriceAfterPromos, collectionPointDetails, payments, paymentSummary, deliveryTracking, paymentMethods);
    }
}
