/*
 * Builds the previous and next navigation labels for each row of a day grid keyed by row number.
 * Each label names the first and last day of the neighbouring row, using each ColumnDay's
 * pronounced text. The result maps the same keys to NavigationArrowState pairs in the input's
 * iteration order.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.NavigationArrowState;
import com.renmero.mobile.android.feature.carriers.ui.mapper.ColumnDay;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SlotLabelMapper {
    public final Resources resources;

    public SlotLabelMapper(@NotNull Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    public final Map<Integer, NavigationArrowState> buildLabels(Map<Integer, List<ColumnDay>> labelsData) {
        Intrinsics.checkNotNullParameter(labelsData, "labelsData");

        // Presized from the row count; the linked map keeps the input's key order.
        Map<Integer, NavigationArrowState> arrowStates = new LinkedHashMap<Integer, NavigationArrowState>(MapsKt.mapCapacity(labelsData.size()));
        for (Map.Entry<Integer, List<ColumnDay>> entry : labelsData.entrySet()) {
            Integer key = entry.getKey();
            // The neighbour checks compare the key against 0 and size - 1, so they assume keys run
            // from 0 to size-1 with no gaps, as in the maps groupSlotsIntoRows returns.
            int index = entry.getKey();
            String previousButtonLabel;
            String nextButtonLabel = null;

            // The first row has no previous label and keeps null.
            if (index > 0) {
                List<ColumnDay> columnDayList = labelsData.get(index - 1);
                ColumnDay firstDay;
                String firstLabel = null;
                if (columnDayList != null && (firstDay = CollectionsKt.firstOrNull(columnDayList)) != null) {
                    firstLabel = firstDay.getPronounced();
                }
                // A missing or empty neighbour row, or a null pronounced text, becomes an empty
                // string instead of failing the format.
                if (firstLabel == null) {
                    firstLabel = "";
                }
                ColumnDay lastDay;
                String lastLabel = null;
                if (columnDayList != null && (lastDay = CollectionsKt.lastOrNull(columnDayList)) != null) {
                    lastLabel = lastDay.getPronounced();
                }
                if (lastLabel == null) {
                    lastLabel = "";
                }
                previousButtonLabel = this.resources.getString(ResourceIds.previousDaysLabel, firstLabel, lastLabel);
            } else {
                previousButtonLabel = null;
            }
            // With three rows, row 0 gets only a next label from row 1, row 1 gets both labels,
            // and row 2 gets only a previous label from row 1.
            if (index < labelsData.size() - 1) {
                List<ColumnDay> columnDayList = labelsData.get(index + 1);
                ColumnDay firstDay;
                String firstLabel = null;
                if (columnDayList != null && (firstDay = CollectionsKt.firstOrNull(columnDayList)) != null) {
                    firstLabel = firstDay.getPronounced();
                }
                if (firstLabel == null) {
                    firstLabel = "";
                }
                ColumnDay lastDay;
                String lastLabel = null;
                if (columnDayList != null && (lastDay = CollectionsKt.lastOrNull(columnDayList)) != null) {
                    lastLabel = lastDay.getPronounced();
                }
                if (lastLabel == null) {
                    lastLabel = "";
                }
                // Uses the same first-to-last format as the previous label, with the nextDaysLabel
                // resource.
                nextButtonLabel = this.resources.getString(ResourceIds.nextDaysLabel, firstLabel, lastLabel);
            }
            arrowStates.put(key, new NavigationArrowState(previousButtonLabel, nextButtonLabel));
        }
        return arrowStates;
    }
}
