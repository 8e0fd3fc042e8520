/*
 * Contract for display text around slots and baskets: a date from a ZonedDateTime; time, range and
 * an int icon from a DeliveryOption; count labels and subtitles from a Fulfillment; a booked-slot
 * string; and a carrier label built from collection eligibility and a TaxationMoney total.
 */
package com.renmero.mobile.android.lib.slot.mapper;

import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;

import java.time.ZonedDateTime;

public interface SlotTextMapper {
    CharSequence formatSlotDate(ZonedDateTime arrivalTime);

    String formatSlotTime(DeliveryOption slot);

    String formatCountLabel(int slotsInGroup, Fulfillment container);

    CharSequence formatBasketSubtitle(Fulfillment container);

    String formatBookedSlot(BookedSlot bookedSlot);

    int getSlotTypeIcon(DeliveryOption slot);

    String formatSlotRange(DeliveryOption slot);

    CharSequence formatBasket(Fulfillment container);

    CharSequence formatCarrierLabel(boolean isAclEligibleCollection, TaxationMoney total);
}
