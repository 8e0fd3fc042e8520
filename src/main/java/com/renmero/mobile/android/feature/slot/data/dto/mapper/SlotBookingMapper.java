/*
 * Turns a carrier DTO into a slot layout: mapSlotBooking picks simple or grid from the first
 * carrier detail's booking type. A simple layout holds one slot, taken from the first available
 * featured slot or else the first available grid slot. A grid layout holds every featured slot
 * with available attributes, the slot periods as dates, and the time windows as labelled,
 * categorized windows. Slot DTOs are turned into on-demand or standard slots through SlotMapper2.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import app.core.tk;

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.SlotDisplayType;
import com.renmero.mobile.android.core.common.domain.model.SlotAttribute;
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeRangeFormatter;
import com.renmero.mobile.android.feature.slot.data.dto.CarrierDto;
import com.renmero.mobile.android.feature.slot.data.dto.SlotDto;
import com.renmero.mobile.android.feature.slot.data.dto.SlotPeriodDto;
import com.renmero.mobile.android.feature.slot.data.dto.StandardSlotsDto;
import com.renmero.mobile.android.feature.slot.data.dto.TimePeriodDto;
import com.renmero.mobile.android.feature.slot.domain.model.Slot;
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout;
import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class SlotBookingMapper {
    /**
     * ORs together the flag constants of the four collaborator types.
     */
    public static final int FLAGS = SlotMapper2.MAPPER_FLAGS | SlotDateMapper.DEFAULT_FLAGS | SlotTypeMapper.DEFAULT_SIZE | TimeRangeFormatter.DEFAULT_INDEX;

    @NotNull
    public final SlotMapper2 slotMapper;

    @NotNull
    public final SlotDateMapper restrictionMapper;

    @NotNull
    public final SlotTypeMapper timeWindowMapper;

    @NotNull
    public final TimeRangeFormatter labelFormatter;

    public SlotBookingMapper(@NotNull final SlotMapper2 slotMapper, @NotNull final SlotDateMapper restrictionMapper, @NotNull final SlotTypeMapper timeWindowMapper, @NotNull final TimeRangeFormatter labelFormatter) {
        super();
        this.slotMapper = slotMapper;
        this.restrictionMapper = restrictionMapper;
        this.timeWindowMapper = timeWindowMapper;
        this.labelFormatter = labelFormatter;
    }

    /**
     * Scans the list in order and maps the first slot carrying SlotAttribute.Available through
     * mapSlot, so the result may be on-demand or standard. An empty list, or one with no available
     * slot, gives null.
     */
    public final Slot findFirstAvailableSlot(List list) {
        Object slotDto;
        final Iterator iterator = CollectionsKt.asSequence((Iterable)list).iterator();
        do {
            if(!iterator.hasNext()) {
                slotDto = null;
                break;
            }
            slotDto = iterator.next();
        }
        while(!((SlotDto)slotDto).getAttributes().contains(SlotAttribute.Available));
        final SlotDto firstAvailable = (SlotDto)slotDto;
        return firstAvailable == null ? null : this.mapSlot(firstAvailable);
    }

    /**
     * Runs the same scan over all standard groups, flattened in order, but maps the match with
     * toStandardSlot whatever its on-demand properties. If nothing is found, the result is null.
     */
    public final Slot.Standard findFirstAvailableGridSlot(List list) {
        Object slotDto;
        // Flattens the slots of every standard group into one sequence
        final Sequence slots = SequencesKt.flatMapIterable(CollectionsKt.asSequence((Iterable<StandardSlotsDto>)list), (StandardSlotsDto slotsDto) -> slotsDto.getSlots());
        final Iterator iterator = slots.iterator();
        do {
            if(!iterator.hasNext()) {
                slotDto = null;
                break;
            }
            slotDto = iterator.next();
        }
        while(!((SlotDto)slotDto).getAttributes().contains(SlotAttribute.Available));
        final SlotDto firstAvailable = (SlotDto)slotDto;
        if(firstAvailable != null) {
            return this.slotMapper.toStandardSlot(firstAvailable);
        }
        return null;
    }

    /**
     * Featured slots are filtered by getHasAvailableAttributes, not by the Available attribute
     * used on the simple path. Slot periods become slot dates one to one, in order.
     */
    public final SlotLayout.Grid mapGridBooking(CarrierDto carrierDto) {
        final List slots = this.mapAvailableSlots(carrierDto.getFeaturedSlots());
        final Iterable periods = (Iterable)carrierDto.getSlotPeriods();
        final SlotDateMapper dateMapper = this.restrictionMapper;
        final ArrayList slotDates = new ArrayList(CollectionsKt.collectionSizeOrDefault(periods, 10));
        final Iterator iterator = periods.iterator();
        while(iterator.hasNext()) {
            slotDates.add(dateMapper.toSlotDate(((SlotPeriodDto)iterator.next())));
        }
        return new SlotLayout.Grid(slots, slotDates, this.mapTimeWindows(carrierDto.getTimeWindows()));
    }

    /**
     * Prefers the first available featured slot and falls back to the grid slots. If neither has
     * one, tk.a is called and null is returned instead of a layout.
     */
    public final SlotLayout.Simple mapSimpleBooking(CarrierDto carrierDto) {
        Slot slot;
        slot = this.findFirstAvailableSlot(carrierDto.getFeaturedSlots());
        if(slot == null) {
            slot = this.findFirstAvailableGridSlot(carrierDto.getGridSlots());
            if(slot == null) {
                tk.a("Simple carrier must have at least one available slot.");
                return null;
            }
        }
        return new SlotLayout.Simple(slot);
    }

    /**
     * The DTO's on-demand flag alone picks the mapper method, so any slot without that flag is
     * mapped as standard.
     */
    public final Slot mapSlot(SlotDto slotDto) {
        final boolean onDemand = slotDto.getHasOnDemandProperties();
        final SlotMapper2 mapper = this.slotMapper;
        if(onDemand) {
            return mapper.toOnDemandSlot(slotDto);
        }
        return mapper.toStandardSlot(slotDto);
    }

    /**
     * Each period yields one window holding a label formatted from its from and to values, the raw
     * bounds, and the category from SlotTypeMapper.categorize. Output size and order match the
     * input.
     */
    public final List mapTimeWindows(List list) {
        final Iterable iterable = (Iterable)list;
        final ArrayList timeWindows = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for(final Object item : iterable) {
            final TimePeriodDto timePeriod = (TimePeriodDto)item;
            timeWindows.add(new TimeWindow(this.labelFormatter.formatTimes(timePeriod.getFrom(), timePeriod.getTo()), timePeriod.getFrom(), timePeriod.getTo(), this.timeWindowMapper.categorize(timePeriod)));
        }
        return timeWindows;
    }

    /**
     * Filters first, then maps the survivors with mapSlot, keeping input order. For example, three
     * DTOs where only the second has available attributes give a one-element list.
     */
    public final List mapAvailableSlots(List slots) {
        final Iterable iterable = (Iterable)slots;
        final ArrayList availableSlots = new ArrayList();
        for(final Object element : iterable) {
            if(((SlotDto)element).getHasAvailableAttributes()) {
                availableSlots.add(element);
            }
        }
        final ArrayList mappedSlots = new ArrayList(CollectionsKt.collectionSizeOrDefault(availableSlots, 10));
        final Iterator iterator = availableSlots.iterator();
        while(iterator.hasNext()) {
            mappedSlots.add(this.mapSlot(((SlotDto)iterator.next())));
        }
        return mappedSlots;
    }

    /**
     * Dispatches on the first carrier detail's booking type: SIMPLE goes to mapSimpleBooking and
     * GRID to mapGridBooking. A missing detail, a null type or any other type calls tk.a and
     * returns null; the simple path can also return null.
     */
    public final SlotLayout mapSlotBooking(CarrierDto carrierDto) {
        SlotLayout slotLayout;
        final CarrierDetailsDto firstCarrierDetail = carrierDto.getFirstCarrierDetail();
        SlotDisplayType slotBookingType = null;
        if(firstCarrierDetail != null) {
            slotBookingType = firstCarrierDetail.getSlotBookingType();
        }
        if(slotBookingType == null) {
            tk.a("Unsupported slot booking type.");
            return null;
        }
        if(slotBookingType == SlotDisplayType.SIMPLE) {
            slotLayout = this.mapSimpleBooking(carrierDto);
        }
        else if(slotBookingType != SlotDisplayType.GRID) {
            tk.a("Unsupported slot booking type.");
            slotLayout = null;
        }
        else {
            slotLayout = this.mapGridBooking(carrierDto);
        }
        return slotLayout;
    }
}
