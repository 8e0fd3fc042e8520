package com.renmero.mobile.android.lib.slot.data;

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions;

import java.util.UUID;

import kotlin.coroutines.Continuation;

/**
 * Suspending slot API. Each method takes a Continuation and returns an Object: either the result
 * or the coroutine suspension marker.
 */
public interface SlotDataSource {
    Object cancelBooking(UUID uuid, String orderId, String slotId, String addressId, String deliveryOption, Continuation continuation);

    Object changeSlot(String orderId, String slotId, String addressId, UpdateDeliveryOptions updateDeliveryOptions, Continuation continuation);

    Object createBooking(UUID uuid, String orderId, String slotId, String addressId, String deliveryOption, Continuation continuation);

    Object fetchCarriers(Continuation continuation);

    Object fetchSlotsForDay(String date, Continuation continuation);

    Object fetchSlotsForOrder(String orderId, boolean refresh, Continuation continuation);

    Object reserveSlot(String orderId, String slotId, String addressId, Continuation continuation);

    /**
     * Unlike the other calls, this takes a full address object rather than an address id.
     */
    Object updateSlot(String orderId, String slotId, ExternalAddressDto externalAddressDto, String deliveryOption, Continuation continuation);
}
