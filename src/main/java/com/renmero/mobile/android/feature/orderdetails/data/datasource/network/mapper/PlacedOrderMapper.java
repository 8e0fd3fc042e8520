/*
 * Converts a placed-order summary DTO into the domain PlacedOrder. map copies the scalar fields
 * and hands each nested part to another method or mapper. mapDeliverySlot builds the address, time
 * window and carrier, collection-point and delivery details from the delivery block, and
 * mapOrderTracking wraps the domain status mapper. Separate injected mappers handle buy-backs,
 * payments, collection-point status, order type and the basket match check. When the summary has
 * no delivery, every field derived from the delivery is either null or computed from a null input.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.google.android.gms.maps.model.LatLng;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotSummaryMapper;
import com.renmero.mobile.android.core.common.domain.TaxModeMapper;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.order.details.data.model.AddressDtoV2;
import com.renmero.mobile.android.lib.order.details.data.model.PlacedOrderSummaryDto;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderStatusMapper;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTypeMapper;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper;

import java.util.Objects;
import javax.inject.Inject;

public final class PlacedOrderMapper {

    public static final int MAPPER_FLAGS = OrderTypeMapper.STABILITY_FLAGS |
        SlotSummaryMapper.UNSET |
        SlotInfoMapper.UNSET |
        SlotGroupMapper.UNSET |
        OrderStatusMapper.UNSET_VALUE |
        BuyBackMapper.DEFAULT_FLAGS;

    public final BuyBackMapper buyBackMapper;
    public final PaymentsMapper paymentsMapper;
    public final BasketMatchPredicate basketMatchPredicate;
    public final OrderStatusMapper orderStatusMapper;
    /**
     * Network-layer status mapper, distinct from the domain OrderStatusMapper above, used only for
     * the collection-point status.
     */
    public final com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper networkOrderStatusMapper;
    public final SlotGroupMapper slotGroupMapper;
    public final SlotInfoMapper slotInfoMapper;
    public final SlotSummaryMapper slotSummaryMapper;
    public final OrderTypeMapper orderTypeMapper;

    @Inject
    public PlacedOrderMapper(
        BuyBackMapper buyBackMapper,
        PaymentsMapper paymentsMapper,
        BasketMatchPredicate basketMatchPredicate,
        OrderStatusMapper orderStatusMapper,
        com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper networkOrderStatusMapper,
        SlotGroupMapper slotGroupMapper,
        SlotInfoMapper slotInfoMapper,
        SlotSummaryMapper slotSummaryMapper,
        OrderTypeMapper orderTypeMapper
    ) {
        this.buyBackMapper = buyBackMapper;
        this.paymentsMapper = paymentsMapper;
        this.basketMatchPredicate = basketMatchPredicate;
        this.orderStatusMapper = orderStatusMapper;
        this.networkOrderStatusMapper = networkOrderStatusMapper;
        this.slotGroupMapper = slotGroupMapper;
        this.slotInfoMapper = slotInfoMapper;
        this.slotSummaryMapper = slotSummaryMapper;
        this.orderTypeMapper = orderTypeMapper;
    }

    /**
     * The three literal false values are the same for every summary. The tax mode is null when the
     * summary has no taxation, but the price itself is always passed on. The basket predicate is
     * evaluated against the order id alone. The multi-payment info is read three times: as a card
     * list with the flag set to false, as a single card, and as a plain card list.
     */
    public final PlacedOrder map(PlacedOrderSummaryDto summaryDto) {
        return new PlacedOrder(
            summaryDto.getId(),
            summaryDto.getStatus(),
            summaryDto.getStatusMessage(),
            false,
            summaryDto.isEditable(),
            false,
            summaryDto.getHasProductsAtRisk(),
            false,
            summaryDto.getItems(),
            new TaxationMoney(
                summaryDto.getTotalPrice(),
                summaryDto.getTotalPriceTaxation() != null ? TaxModeMapper.toTaxMode(summaryDto.getTotalPriceTaxation()) : null
            ),
            summaryDto.getDelivery() == null ? null : mapDeliverySlot(summaryDto.getDelivery(), summaryDto.getDeliveryDestinationId()),
            basketMatchPredicate.invoke(summaryDto.getId()),
            summaryDto.getDelivery() == null ? null : summaryDto.getDelivery().getCollectionCode(),
            buyBackMapper.map(summaryDto.getBuyBacks()),
            summaryDto.getHasReceipt(),
            summaryDto.isExternal(),
            mapOrderTracking(summaryDto.getDelivery()),
            summaryDto.getItemPriceAfterPromos(),
            networkOrderStatusMapper.toDomainStatus(summaryDto.getDelivery() != null ? summaryDto.getDelivery().getCollectionPointDetails() : null),
            paymentsMapper.mapCardsWithFlag(summaryDto.getMultiPaymentInfo(), false),
            paymentsMapper.mapCard(summaryDto.getMultiPaymentInfo()),
            orderTypeMapper.mapOrderType(summaryDto.getDelivery() == null ? null : summaryDto.getDelivery().getDeliveryTracking()),
            paymentsMapper.mapCards(summaryDto.getMultiPaymentInfo())
        );
    }

    /**
     * Returns null for the whole slot when the delivery has no address, even if slot times or
     * carrier data are present, so a delivery without an address yields no slot at all.
     */
    public final DeliverySlot mapDeliverySlot(PlacedOrderSummaryDto.DeliveryDto deliveryDto, String deliveryDestinationId) {

        AddressDtoV2 address = deliveryDto.getAddress();

        if (address == null) {
            return null;
        }

        // A time window exists only when the slot and both its start and end are present, so a
        // slot with a start but no end gives a null window. This guard means the requireNonNull
        // calls below cannot throw.
        TimeWindow slot = (deliveryDto.getSlot() != null &&
            deliveryDto.getSlot().getStart() != null &&
            deliveryDto.getSlot().getEnd() != null
        )
            ? new TimeWindow(
            Objects.requireNonNull(deliveryDto.getSlot() != null ? deliveryDto.getSlot().getStart() : null),
            Objects.requireNonNull(deliveryDto.getSlot() != null ? deliveryDto.getSlot().getEnd() : null)
        )
            : null;

        // A missing street address or name becomes an empty string, and so does a null destination
        // id, while additional information stays nullable. Coordinates are set only when both
        // latitude and longitude exist: latitude 51.5 with a null longitude gives no LatLng. The
        // delivery method is passed both to the address and to the slot. The cutoff time and slot
        // type are null when there is no slot, and the carrier details, external address and
        // delivery details are each mapped only when present.
        return new DeliverySlot(
            new DeliveryAddress(
                address.getId(),
                address.getAddress() != null ? address.getAddress() : "",
                address.getName() != null ? address.getName() : "",
                address.getAdditionalInformation(),
                false,
                null,
                true,
                deliveryDto.getDeliveryMethod(),
                (address.getLatitude() != null) && (address.getLongitude() != null)
                    ? new LatLng(address.getLatitude().doubleValue(), address.getLongitude().doubleValue())
                    : null,
                deliveryDestinationId != null ? deliveryDestinationId : ""
            ),
            deliveryDto.getSlot() != null
                ? deliveryDto.getSlot().getCutoffTime()
                : null,
            slot,
            deliveryDto.getDeliveryMethod(),
            deliveryDto.getSlot() != null ? deliveryDto.getSlot().getSlotType() : null,
            deliveryDto.getCarrierDetails() == null
                ? null
                : slotInfoMapper.toSlotInfo(
                deliveryDto.getCarrierDetails()
            ),
            deliveryDto.getExternalAddress() == null
                ? null
                : slotGroupMapper.toSlotGroup(
                deliveryDto.getExternalAddress()
            ),
            deliveryDto.getDeliveryDetails() == null
                ? null
                : slotSummaryMapper.toSlotSummary(
                deliveryDto.getDeliveryDetails()
            )
        );
    }

    /**
     * A null delivery yields null tracking without calling the status mapper, which lets map pass
     * the delivery straight through.
     */
    public final OrderTracking mapOrderTracking(PlacedOrderSummaryDto.DeliveryDto dto) {
        return dto == null ? null : orderStatusMapper.mapOrderTracking(dto);
    }
}
