/*
 * Static helpers over carrier DTO lists. One helper filters carriers by the booking type of their
 * first carrier detail and then by slot availability. The other indexes each carrier's currency
 * amount pair by the carrier id of its first detail.
 */
package com.renmero.mobile.android.feature.slot.data.dto;

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.SlotDisplayType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public abstract class SlotDtoUtils {
    /**
     * Keeps, in input order, the carriers whose first detail's booking type is among types and
     * that have any available slot; if no types are passed, the result is empty.
     */
    @NotNull
    public static final List<CarrierDto> filterByTypes(@NotNull final List<CarrierDto> carriers, @NotNull final SlotDisplayType... types) {
        final Iterable iterable = carriers;
        final ArrayList matchingType = new ArrayList();
        SlotDisplayType slotBookingType;
        for(Object element : iterable) {
            final CarrierDetailsDto it = ((CarrierDto)element).getFirstCarrierDetail();
            // A carrier without a first detail gets a null type, which matches only if null is one
            // of the types.
            if(it == null) {
                slotBookingType = null;
            }
            else {
                slotBookingType = it.getSlotBookingType();
            }
            if(ArraysKt.contains(types, slotBookingType)) {
                matchingType.add(element);
            }
        }
        final ArrayList result = new ArrayList();
        final Iterator iterator = matchingType.iterator();
        while(iterator.hasNext()) {
            final Object element = iterator.next();
            if(((CarrierDto)element).hasAnyAvailableSlot()) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Builds a map from the first detail's carrier id to the carrier's currency amount pair.
     * Carriers missing a detail, an id or a pair are skipped, and when an id repeats, the later
     * carrier's pair wins in toMap.
     */
    @NotNull
    public static final Map toKeyedPairMap(@NotNull final List<CarrierDto> carriers) {
        final Collection pairs = new ArrayList();
        for(final CarrierDto carrier : carriers) {
            final CarrierDetailsDto firstDetail = CollectionsKt.firstOrNull(carrier.getCarrierDetails());
            Pair keyedPair = null;
            if(firstDetail != null) {
                final String carrierDetailId = firstDetail.getCarrierId();
                if(carrierDetailId != null) {
                    final Pair currencyAmountPair = carrier.getCurrencyAmountPair();
                    if(currencyAmountPair != null) {
                        keyedPair = TuplesKt.to(carrierDetailId, currencyAmountPair);
                    }
                }
            }
            if(keyedPair != null) {
                pairs.add(keyedPair);
            }
        }
        return MapsKt.toMap(pairs);
    }
}
