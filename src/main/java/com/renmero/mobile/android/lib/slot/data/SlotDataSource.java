/*
 * Data contract for delivery-slot operations, in the coroutine form Java sees: every method takes
 * a Continuation and returns Object, which is either the result or the coroutine suspension
 * marker. Six of the eight methods complete with a Result whose error type is Throwable.
 */
package com.renmero.mobile.android.lib.slot.data;

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.lib.slot.domain.model.AvailableSlot;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration;
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SlotDataSource {
    /**
     * Completes with Unit, not a Result, so it has no Result value to carry a failure.
     */
    Object cancelBooking(UUID uuid, String orderId, String slotId, String addressId, String deliveryOption, Continuation<? super Unit> continuation);

    Object changeSlot(String orderId, String slotId, String addressId, UpdateDeliveryOptions updateDeliveryOptions, Continuation<? super Result<DeliveryOptions, ? extends Throwable>> continuation);

    /**
     * Takes the same identifiers as cancelBooking but completes with Result<Unit>, so a failure
     * arrives as a Throwable.
     */
    Object createBooking(UUID uuid, String orderId, String slotId, String addressId, String deliveryOption, Continuation<? super Result<Unit, ? extends Throwable>> continuation);

    Object fetchCarriers(Continuation<? super Result<Unit, ? extends Throwable>> continuation);

    /**
     * Completes with an AvailableSlot directly, not a Result.
     */
    Object fetchSlotsForDay(String date, Continuation<? super AvailableSlot> continuation);

    Object fetchSlotsForOrder(String orderId, boolean refresh, Continuation<? super Result<SlotConfiguration, ? extends Throwable>> continuation);

    Object reserveSlot(String orderId, String slotId, String addressId, Continuation<? super Result<DeliveryOptions, ? extends Throwable>> continuation);

    /**
     * Unlike changeSlot and reserveSlot, it takes the address as an ExternalAddressDto and
     * completes with a BookSlotResponse.
     */
    Object updateSlot(String orderId, String slotId, ExternalAddressDto externalAddressDto, String deliveryOption, Continuation<? super Result<BookSlotResponse, ? extends Throwable>> continuation);
}
