/*
 * Turns time windows into column items, each holding a formatted start-to-end range, a label and
 * the window's id. mapSlots gives every item an empty label. mapSlotsByTimeOfDay labels each
 * window with the name of its time-of-day group and flattens all groups into one list. Both keep
 * input order.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import com.renmero.mobile.android.feature.carriers.domain.usecase.TimeOfDay;
import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow;
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.TimeSlotColumnItem;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mapper for converting [TimeWindow] domain objects to presentation models.
 * Encapsulates the transformation logic for lazy layout slot presentations.
 */
public final class SlotModelMapper {
    public final SlotTimeFormatter dateTimeFormatter;
    public final TimeOfDayLabelMapper labelMapper;

    public SlotModelMapper(SlotTimeFormatter dateTimeFormatter, TimeOfDayLabelMapper labelMapper) {
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateTimeFormatter");
        Intrinsics.checkNotNullParameter(labelMapper, "labelMapper");
        this.dateTimeFormatter = dateTimeFormatter;
        this.labelMapper = labelMapper;
    }

    /**
     * There is no null check here, so a null timeWindow fails on its first getter. The id is
     * copied from the window, so duplicate window ids give duplicate item ids.
     */
    public final TimeSlotColumnItem mapSlot(TimeWindow timeWindow, String label) {
        return new TimeSlotColumnItem(this.dateTimeFormatter.formatTimeRange(timeWindow.getStart(), timeWindow.getEnd()), label, timeWindow.getId());
    }

    public final List<TimeSlotColumnItem> mapSlots(List<TimeWindow> timeWindows) {
        Intrinsics.checkNotNullParameter(timeWindows, "timeWindows");
        List<TimeWindow> list = timeWindows;
        Iterable iterable = list;
        // collectionSizeOrDefault falls back to 10 only for an Iterable that is not a Collection,
        // so a list input pre-sizes exactly; an empty input gives an empty list.
        Collection mappedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TimeWindow timeWindow : list) {
            mappedItems.add(mapSlot(timeWindow, ""));
        }
        return (List) mappedItems;
    }

    public final List<TimeSlotColumnItem> mapSlotsByTimeOfDay(Map<TimeOfDay, ? extends List<TimeWindow>> slotsByTimeOfDay) {
        Intrinsics.checkNotNullParameter(slotsByTimeOfDay, "slotsByTimeOfDay");
        List slots;
        // Groups come out in the map's own iteration order, which is predictable only for an
        // ordered map.
        Iterable entries = slotsByTimeOfDay.entrySet();
        Collection allItems = new ArrayList();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Object element = entryIterator.next();
            Map.Entry entry = (Map.Entry) element;
            TimeOfDay timeOfDay = (TimeOfDay) entry.getKey();
            List windows = (List) entry.getValue();
            Iterable windowIterable = windows;
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(windowIterable, 10));
            Iterator windowIterator = windowIterable.iterator();
            while (windowIterator.hasNext()) {
                Object item = windowIterator.next();
                TimeWindow timeWindow = (TimeWindow) item;
                // The label is fetched again for every window, so three windows in one group cause
                // three resource reads and share the same text.
                items.add(this.mapSlot(timeWindow, this.labelMapper.labelFor(timeOfDay)));
            }
            // A group with an empty list adds nothing, so its time of day is absent from the
            // result.
            CollectionsKt.addAll(allItems, (List) items);
        }
        slots = (List) allItems;
        return slots;
    }

    public static final int LABEL_SPACING = TimeOfDayLabelMapper.ICON_SIZE;
}
