/*
 * Converts a page of order-history network data into a list of Order domain values, one per order
 * DTO and in the same order. mapOrders copies the plain fields straight off each OrderDto and
 * hands the nested parts to the injected mappers. OrderDetailsMapper builds the delivery block,
 * the OrderStatusMapper builds tracking, the SlotGroupMapper converts the external address to
 * reach its collection point id, and the OrderTypeMapper yields delivery tracking.
 * OrderStateMapper turns the edit-state string into an OrderEditState. The two mappers nested in
 * OrderDetailsMapper convert address and slot DTOs, turning null into null. The classes here hold
 * only their injected collaborators in final fields.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderStatusMapper;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTypeMapper;
import com.renmero.mobile.android.lib.order.history.data.model.AddressDto;
import com.renmero.mobile.android.lib.order.history.data.model.DeliveryDto;
import com.renmero.mobile.android.lib.order.history.data.model.OrderDto;
import com.renmero.mobile.android.lib.order.history.data.model.SlotDto;
import com.renmero.mobile.android.lib.order.history.data.model.V2OrdersDto;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderEditState;
import com.renmero.mobile.android.lib.order.history.domain.model.Order;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

/**
 * Turns order-history network DTOs into Order values, handing each nested part to one
 * of the injected mappers.
 */
public final class OrderHistoryMapper2 {
    public final OrderStatusStringMapper itemMapper;
    public final OrderStateMapper stateMapper;
    public final OrderDetailsMapper addressMapper;
    public final OrderStatusMapper basketMapper;
    public final SlotGroupMapper slotMapper;
    public final OrderTypeMapper quantityMapper;
    public static final int ALL_FLAGS = OrderTypeMapper.STABILITY_FLAGS | SlotGroupMapper.UNSET | OrderStatusMapper.UNSET_VALUE | SlotInfoMapper.UNSET | SlotGroupMapper.UNSET | OrderStatusStringMapper.DEFAULT_VALUE;

    @Inject
    public OrderHistoryMapper2(OrderStatusStringMapper itemMapper, OrderStateMapper stateMapper, OrderDetailsMapper addressMapper, OrderStatusMapper basketMapper, SlotGroupMapper slotMapper, OrderTypeMapper quantityMapper) {
        // Each getClass call throws NullPointerException on a null argument, so a missing
        // dependency fails when the mapper is built rather than on its first mapping.
        itemMapper.getClass();
        stateMapper.getClass();
        addressMapper.getClass();
        basketMapper.getClass();
        slotMapper.getClass();
        quantityMapper.getClass();
        this.itemMapper = itemMapper;
        this.stateMapper = stateMapper;
        this.addressMapper = addressMapper;
        this.basketMapper = basketMapper;
        this.slotMapper = slotMapper;
        this.quantityMapper = quantityMapper;
    }

    public final List<Order> mapOrders(V2OrdersDto ordersDto) {
        // A null ordersDto throws NullPointerException here, and an empty order list yields an
        // empty list. The result is a new mutable list that keeps the order of getOrders().
        ordersDto.getClass();
        Iterable iterable = (Iterable) ordersDto.getOrders();
        // collectionSizeOrDefault returns the source's size when it is a Collection and 10
        // otherwise, so the list is presized to hold every mapped order.
        ArrayList orders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (OrderDto order : (Iterable<OrderDto>) iterable) {
            String orderId = order.getId();
            OrderStatus orderStatus = this.itemMapper.toOrderStatus(order.getStatus());
            String statusMessage = order.getStatusMessage();
            boolean isEditable = order.isEditable();
            // The under-edit message chooses the edit state: for example "UNDER_EDIT" becomes
            // OrderEditState.UNDER_EDIT, while null or any unlisted text becomes UNKNOWN.
            OrderEditState orderState = this.stateMapper.mapState(order.getUnderEditMessage());
            boolean isExternal = order.isExternal();
            String failedPaymentMessage = order.getFailedPaymentMessage();
            boolean isEditRestrictedDueToPendingPayment = order.isEditRestrictedDueToPendingPayment();
            // getDelivery is read again for each value derived from the delivery, and each use
            // does its own null check. An order with no delivery gets null delivery details, null
            // tracking and a null collection point id.
            DeliveryDto delivery = order.getDelivery();
            Order.Delivery deliveryDetails = delivery != null ? this.addressMapper.mapDelivery(delivery) : null;
            org.joda.money.Money totalPrice = order.getTotalPrice();
            String retailerRegionId = order.getRetailerRegionId();
            DeliveryDto deliveryForTracking = order.getDelivery();
            // Tracking is built from the whole delivery DTO, and only when a delivery exists.
            OrderTracking orderTracking = deliveryForTracking != null ? this.basketMapper.mapOrderHistory(deliveryForTracking) : null;
            DeliveryDto deliveryForAddress = order.getDelivery();
            ExternalAddressDto externalAddressDto;
            ExternalAddress externalAddress;
            String externalCollectionPointId;
            // The chain stops at the first null, and the id stays null if the order has no
            // delivery, the delivery has no external address, or the conversion returns null. For
            // example, a delivery whose external address is null gives a null id even though
            // deliveryDetails is set. The external address is converted here separately from the
            // conversion inside mapDelivery.
            if (deliveryForAddress != null && (externalAddressDto = deliveryForAddress.getExternalAddress()) != null && (externalAddress = this.slotMapper.toSlotGroup(externalAddressDto)) != null) {
                externalCollectionPointId = externalAddress.getExternalCollectionPointId();
            } else {
                externalCollectionPointId = null;
            }
            OrderTypeMapper orderTypeMapper = this.quantityMapper;
            DeliveryDto deliveryForType = order.getDelivery();
            // Unlike the other delivery parts, this mapping call is still made when the delivery
            // is missing, and it then receives null in place of the tracking DTO.
            DeliveryTracking deliveryTracking = orderTypeMapper.mapOrderType(deliveryForType != null ? deliveryForType.getDeliveryTracking() : null);
            // The arguments are positional and must follow the order of Order's constructor.
            // Swapping two String values such as statusMessage and failedPaymentMessage would
            // still compile but would put the data in the wrong fields.
            orders.add(new Order(orderId,
                    orderStatus,
                    statusMessage,
                    isEditable,
                    orderState,
                    isExternal,
                    failedPaymentMessage,
                    isEditRestrictedDueToPendingPayment,
                    deliveryDetails,
                    totalPrice,
                    retailerRegionId,
                    orderTracking,
                    externalCollectionPointId,
                    deliveryTracking
            ));
        }
        return orders;
    }

    /**
     * Turns the raw edit-state string of an order into an OrderEditState.
     */
    public static final class OrderStateMapper {
        @Inject
        public OrderStateMapper() {
        }

        /**
         * Matching is exact and case-sensitive, so "editable" or " EDITABLE" fall through to
         * UNKNOWN. The null check comes first because a switch on a null String throws
         * NullPointerException.
         */
        public final OrderEditState mapState(String state) {
            if (state != null) {
                switch (state) {
                    case "EDITABLE":
                        return OrderEditState.EDITABLE;
                    case "UNDER_EDIT":
                        return OrderEditState.UNDER_EDIT;
                    case "NOT_EDITABLE":
                        return OrderEditState.NOT_EDITABLE;
                    case "OTHER_UNDER_EDIT":
                        return OrderEditState.OTHER_UNDER_EDIT;
                    case "EDIT_EXPIRED":
                        return OrderEditState.EDIT_EXPIRED;
                    default:
                        break;
                }
            }
            return OrderEditState.UNKNOWN;
        }
    }

    /**
     * Builds the Order.Delivery block from a DeliveryDto by combining the address, slot, delivery
     * method, external address and carrier details.
     */
    public static final class OrderDetailsMapper {
        public final AddressMapper addressMapper;
        public final ContactMapper contactMapper;
        public final SlotGroupMapper slotGroupMapper;
        public final SlotInfoMapper slotInfoMapper;
        public static final int FLAGS = SlotInfoMapper.UNSET | SlotGroupMapper.UNSET;

        @Inject
        public OrderDetailsMapper(AddressMapper addressMapper, ContactMapper contactMapper, SlotGroupMapper slotGroupMapper, SlotInfoMapper slotInfoMapper) {
            addressMapper.getClass();
            contactMapper.getClass();
            slotGroupMapper.getClass();
            slotInfoMapper.getClass();
            this.addressMapper = addressMapper;
            this.contactMapper = contactMapper;
            this.slotGroupMapper = slotGroupMapper;
            this.slotInfoMapper = slotInfoMapper;
        }

        public final Order.Delivery mapDelivery(DeliveryDto delivery) {
            // A null delivery throws NullPointerException here, so callers check for null first,
            // as mapOrders does. Address and slot go to their mappers even when null, and those
            // mappers return null. The external address and the carrier details are converted only
            // when present and are otherwise left null.
            delivery.getClass();
            Order.Delivery.Address address = this.addressMapper.mapAddress(delivery.getAddress());
            Order.Delivery.Slot slot = this.contactMapper.mapSlot(delivery.getSlot());
            DeliveryMethod deliveryMethod = delivery.getDeliveryMethod();
            ExternalAddressDto externalAddressDto = delivery.getExternalAddress();
            ExternalAddress externalAddress = externalAddressDto != null ? this.slotGroupMapper.toSlotGroup(externalAddressDto) : null;
            CarrierDetailsDto carrierDetails = delivery.getCarrierDetails();
            CarrierInfo carrierInfo = carrierDetails != null ? this.slotInfoMapper.toSlotInfo(carrierDetails) : null;
            return new Order.Delivery(
                    address,
                    slot,
                    deliveryMethod,
                    externalAddress,
                    carrierInfo
            );
        }

        /**
         * Copies the id, name and address text into an Order.Delivery.Address; a null DTO gives
         * null.
         */
        public static final class AddressMapper {
            @Inject
            public AddressMapper() {
            }

            public final Order.Delivery.Address mapAddress(AddressDto address) {
                if (address != null) {
                    return new Order.Delivery.Address(address.getId(), address.getName(), address.getAddress());
                }
                return null;
            }
        }

        public static final class ContactMapper {
            @Inject
            public ContactMapper() {
            }

            /**
             * Copies the start, end, cutoff time and slot type into an Order.Delivery.Slot. A null
             * DTO gives null, so an order without a slot keeps a null slot.
             */
            public final Order.Delivery.Slot mapSlot(SlotDto slot) {
                if (slot != null) {
                    return new Order.Delivery.Slot(
                            slot.getStart(),
                            slot.getEnd(),
                            slot.getCutoffTime(),
                            slot.getSlotType()
                    );
                }
                return null;
            }
        }
    }
}
