package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.CollectionPointDetailsMapper;
import com.renmero.mobile.android.core.common.data.dto.DeliveryTrackingDto;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.CollectionPointDetails;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentSummary;
import com.renmero.mobile.android.lib.order.details.data.mapper.DeliverySlotMapper;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryDto;
import com.renmero.mobile.android.lib.order.details.data.model.PlacedOrderDtoV2;
import com.renmero.mobile.android.lib.order.details.domain.mapper.DeliveryTrackingMapper;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTrackingMapper;
import com.renmero.mobile.android.lib.order.details.domain.model.BuyBack;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper;

import java.util.List;

/**
 * Builds the domain PlacedOrder from a PlacedOrderDtoV2. Each part goes to the injected mapper of
 * the matching type: BuybackMapper for buybacks, DeliverySlotMapper for the slot,
 * OrderTrackingMapper for tracking and PaymentsMapper for payments.
 */
public final class OrderDetailsMapper2 {
    public final BuybackMapper productMapper;
    public final PaymentsMapper paymentMapper;
    public final OrderEditStateProvider orderStatusMapper;
    public final OrderTrackingMapper deliveryMapper;
    public final CollectionPointDetailsMapper moneyMapper;
    public final DeliverySlotMapper discountMapper;
    public final DeliveryTrackingMapper summaryMapper;
    /**
     * Bitwise union of the FLAGS constants of five delegate mapper types. PaymentsMapper and
     * DeliverySlotMapper add none.
     */
    public static final int MAPPER_FLAGS = DeliveryTrackingMapper.FLAGS | CollectionPointDetailsMapper.FLAGS | OrderTrackingMapper.FLAGS | OrderEditStateProvider.FLAGS | BuybackMapper.FLAGS;

    public OrderDetailsMapper2(BuybackMapper productMapper, PaymentsMapper paymentMapper, OrderEditStateProvider orderStatusMapper, OrderTrackingMapper deliveryMapper, CollectionPointDetailsMapper moneyMapper, DeliverySlotMapper discountMapper, DeliveryTrackingMapper summaryMapper) {
        this.productMapper = productMapper;
        this.paymentMapper = paymentMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.deliveryMapper = deliveryMapper;
        this.moneyMapper = moneyMapper;
        this.discountMapper = discountMapper;
        this.summaryMapper = summaryMapper;
    }

    /**
     * Only the two listed tax types map directly. Callers must not pass null, because a switch on
     * a null enum throws NullPointerException. That is why mapOrderDetails checks for null first.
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

    /**
     * Nullable wrapper flags from the DTO default to false, and a missing item count defaults to
     * 0. customerHasSeenProductsAtRisk is passed on as a nullable Boolean.
     */
    public final PlacedOrder mapOrderDetails(PlacedOrderDtoV2 placedOrder) {
        String id = placedOrder.getId();
        String status = placedOrder.getStatus();
        String statusMessage = placedOrder.getStatusMessage();
        boolean isSeasonalSlot = placedOrder.isSeasonalSlot();
        Boolean editableFlag = placedOrder.getIsEditable();
        boolean isEditable = editableFlag != null ? editableFlag.booleanValue() : false;
        boolean isEditRestricted = placedOrder.isEditRestrictedDueToPendingPayment();
        Boolean hasProductsAtRiskFlag = placedOrder.getHasProductsAtRisk();
        boolean hasProductsAtRisk = hasProductsAtRiskFlag != null ? hasProductsAtRiskFlag.booleanValue() : false;
        Boolean customerSeenFlag = placedOrder.getCustomerHasSeenProductsAtRisk();
        Integer totalQuantityObj = placedOrder.getItems();
        int totalQuantity = totalQuantityObj != null ? totalQuantityObj.intValue() : 0;
        org.joda.money.Money totalPrice = placedOrder.getTotalPrice();
        TaxationDto totalPriceTaxation = placedOrder.getTotalPriceTaxation();
        // Taxation stays null when the DTO has none. TaxationMoney is still built, so the total
        // price is always wrapped.
        Taxation taxation = totalPriceTaxation != null ? mapTaxType(totalPriceTaxation) : null;
        TaxationMoney taxationMoney = new TaxationMoney(totalPrice, taxation);
        DeliveryDto delivery = placedOrder.getDelivery();
        // Without a delivery block, the slot, the collection code and the order tracking are all
        // null.
        DeliverySlot deliverySlot = delivery != null ? discountMapper.map(delivery) : null;
        BuyBack buyBack = productMapper.map(placedOrder.getBuybacks());
        Boolean hasReceiptFlag = placedOrder.getHasReceipt();
        boolean hasReceipt = hasReceiptFlag != null ? hasReceiptFlag.booleanValue() : false;
        // Edit state comes from the provider, keyed by order id, not from the DTO.
        boolean isUnderEdit = orderStatusMapper.isUnderEdit(placedOrder.getId());
        DeliveryDto delivery2 = placedOrder.getDelivery();
        String collectionCode = delivery2 != null ? delivery2.getCollectionCode() : null;
        DeliveryDto delivery3 = placedOrder.getDelivery();
        OrderTracking orderTracking = delivery3 != null ? deliveryMapper.mapOrderDetails(delivery3) : null;
        DeliveryTrackingMapper deliveryTrackingMapper = this.summaryMapper;
        DeliveryDto delivery4 = placedOrder.getDelivery();
        DeliveryTrackingDto deliveryTrackingDto = delivery4 != null ? delivery4.getDeliveryTracking() : null;
        // Unlike the slot mapping, the delivery tracking and collection point mappers are called
        // even when delivery is null. They must therefore accept a null DTO.
        DeliveryTracking deliveryTracking = deliveryTrackingMapper.map(deliveryTrackingDto);
        org.joda.money.Money itemPriceAfterPromos = placedOrder.getItemPriceAfterPromos();
        CollectionPointDetailsMapper collectionPointMapper = this.moneyMapper;
        DeliveryDto delivery5 = placedOrder.getDelivery();
        CollectionPointDetailsDto collectionPointDetailsDto = delivery5 != null ? delivery5.getCollectionPointDetails() : null;
        CollectionPointDetails collectionPointDetails = collectionPointMapper.toDomainStatus(collectionPointDetailsDto);
        // All three payment views come from the same multi-payment info. mapPayments is called
        // with its flag set to false.
        List payments = paymentMapper.mapPayments(placedOrder.getMultiPaymentInfo(), false);
        PaymentSummary paymentSummary = paymentMapper.mapPaymentSummary(placedOrder.getMultiPaymentInfo());
        List paymentMethods = paymentMapper.mapPaymentMethods(placedOrder.getMultiPaymentInfo());
        // Arguments must follow the PlacedOrder constructor order. The literal false fills a slot
        // that is not taken from the DTO.
        return new PlacedOrder(id, status, statusMessage, isSeasonalSlot, isEditable, isEditRestricted, hasProductsAtRisk, customerSeenFlag, totalQuantity, taxationMoney, deliverySlot, isUnderEdit, collectionCode, buyBack, hasReceipt, false, orderTracking, itemPriceAfterPromos, collectionPointDetails, payments, paymentSummary, deliveryTracking, paymentMethods);
    }
}
