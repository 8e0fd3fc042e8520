/*
 * Builds the delivery date label for the merge-cart bottom sheet. The delivery window is formatted
 * by SlotTimeFormatter as an exact slot with DateFormatMode.None, then inserted into a localized
 * string resource.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.feature.orderdetails.composedui.MergeCartBottomSheetUiModel;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;

public final class DeliveryLabelMapper {
    public final Resources resources;
    public final SlotTimeFormatter dateFormatter;

    @javax.inject.Inject
    public DeliveryLabelMapper(Resources resources, SlotTimeFormatter slotTimeFormatter) {
        resources.getClass();
        slotTimeFormatter.getClass();
        this.resources = resources;
        this.dateFormatter = slotTimeFormatter;
    }

    /**
     * Wraps the window in a standard slot option with exact display before handing it to the
     * formatter.
     */
    public final CharSequence formatDate(TimeWindow timeWindow) {
        return this.dateFormatter.formatSlotDisplay(new SlotDateTimeOption.Standard(timeWindow, new SlotDisplayType.Exact(DateFormatMode.None)));
    }

    public final MergeCartBottomSheetUiModel buildDateLabel(TimeWindow deliveryWindow) {
        CharSequence formattedDate;
        // A null window, or a null result from the formatter, falls back to an empty string, so
        // the resource is still filled and a missing date does not stop the label being built.
        if (deliveryWindow == null || (formattedDate = formatDate(deliveryWindow)) == null) {
            formattedDate = "";
        }
        String string = this.resources.getString(ResourceIds.deliveryDateLabel, formattedDate);
        string.getClass();
        // The first argument is always false here; only the label text varies.
        return new MergeCartBottomSheetUiModel(false, string);
    }
}
