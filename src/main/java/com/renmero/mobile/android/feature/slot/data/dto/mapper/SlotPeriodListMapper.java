/*
 * Builds an AdviseSlotsRequestData from day mappings, turning each mapping into one Listing of its
 * slot listing id and slot ids.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import com.renmero.mobile.android.feature.slot.data.dto.AdviseSlotsRequestData;
import com.renmero.mobile.android.feature.slot.data.dto.DayMappingDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SlotPeriodListMapper {
    public static final int VERSION = 0;

    /**
     * Produces one listing per day mapping, in input order. An empty list yields request data with
     * no listings, and repeated listing ids stay as separate entries.
     */
    @NotNull
    public final AdviseSlotsRequestData mapPeriods(@NotNull final List<DayMappingDto> periods) {
        final Iterable iterable = (Iterable)periods;
        final ArrayList listings = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for(final Object periodDto : iterable) {
            final DayMappingDto dayMapping = (DayMappingDto)periodDto;
            final AdviseSlotsRequestData.Listing listing = new AdviseSlotsRequestData.Listing(dayMapping.getSlotListingId(), dayMapping.getSlotIds());
            listings.add(listing);
        }
        return new AdviseSlotsRequestData(listings);
    }
}
