/*
 * Maps standard slots one-to-one into RangeSlotUI items for display. For each slot it formats the
 * charge and formats the time window through SlotTimeFormatter. It wraps both the full and the
 * unwrapped time text in the slot time label, builds impression data through SlotModelMapper, and
 * adds a success alert only for booked slots.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.SlotAttribute;
import com.renmero.mobile.android.core.ui.AlertUiModel;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.feature.slot.domain.model.Slot;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotModelMapper;
import com.renmero.mobile.android.lib.slot.ui.model.RangeSlotUI;
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.joda.money.Money;

public final class SlotDisplayMapper {

    /**
     * Formats Money values with their currency symbol for the charge text.
     */
    public final MoneyFormatter dataModelProvider;

    public final SlotTimeFormatter dateTimeFormatter;

    public final SlotModelMapper slotMapper;

    public final Resources resources;

    public SlotDisplayMapper(@NotNull MoneyFormatter dataModelProvider, @NotNull SlotTimeFormatter dateTimeFormatter,
                             @NotNull SlotModelMapper slotMapper, @NotNull Resources resources) {
        Intrinsics.checkNotNullParameter(dataModelProvider, "dataModelProvider");
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateTimeFormatter");
        Intrinsics.checkNotNullParameter(slotMapper, "slotMapper");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.dataModelProvider = dataModelProvider;
        this.dateTimeFormatter = dateTimeFormatter;
        this.slotMapper = slotMapper;
        this.resources = resources;
    }

    /**
     * Inserts the given text into the slotTimeLabel format string; checkNotNull makes a null
     * result throw instead of being returned.
     */
    @NotNull
    public static String formatString(@NotNull SlotDisplayMapper mapper, @NotNull CharSequence s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String formatted = mapper.resources.getString(ResourceIds.slotTimeLabel, s);
        Intrinsics.checkNotNull(formatted);
        return formatted;
    }

    /**
     * Keeps input order and size, mapping each slot on its own through mapSlot.
     */
    @NotNull
    public final List<RangeSlotUI> mapSlots(@NotNull List<Slot.Standard> slots) {
        Intrinsics.checkNotNullParameter(slots, "slots");
        Iterable<Slot.Standard> slotsIter = slots;
        // collectionSizeOrDefault presizes the list to the input size, falling back to 10 for
        // iterables that are not collections.
        ArrayList<RangeSlotUI> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slotsIter, 10));
        for (Slot.Standard slot : slotsIter) {
            result.add(this.mapSlot(slot));
        }
        return result;
    }


    @NotNull
    public final RangeSlotUI mapSlot(@NotNull Slot.Standard slot) {
        Money charge = slot.getCharge();
        String formattedCharge;
        // A missing charge and a null formatter result both give an empty string, so the charge
        // label is still built, just with no amount.
        if (charge == null || (formattedCharge = this.dataModelProvider.formatMoneyWithSymbol(charge)) == null) {
            formattedCharge = "";
        }

        PrefixedCharSequence timeText = this.dateTimeFormatter.formatSlotDisplay(
            new SlotDateTimeOption.Standard(
                slot.getTimeWindow(),
                new SlotDisplayType.Exact(DateFormatMode.None)
            )
        );
        // Both forms of the time text pass through the same slotTimeLabel wrapper.
        Function1<CharSequence, String> formatString = given -> formatString(this, given);

        // Booked and Available are read separately: Booked drives the flag and the alert, while
        // Available only feeds the impression data.
        boolean isBooked = slot.getAttributes().contains(SlotAttribute.Booked);

        String title = this.resources.getString(ResourceIds.slotChargeLabel, formattedCharge);
        Intrinsics.checkNotNull(title);
        // The first part is built from the whole formatted text, and the second from what
        // CharSequenceUnwrapper returns for it.
        PrefixedCharSequence timeRange = new PrefixedCharSequence(
            formatString.invoke(timeText.toString()),
            formatString.invoke(CharSequenceUnwrapper.unwrap(timeText))
        );
        String slotId = slot.getSlotId();
        SlotImpressionData impressionData = this.slotMapper.createStandardModel(
            slot.getTimeWindow(),
            slot.getAttributes().contains(SlotAttribute.Available),
            slot.getSlotId(),
            slot.getCharge()
        );
        String buttonText = this.resources.getString(ResourceIds.slotButtonLabel);
        Intrinsics.checkNotNull(buttonText);
        // Only booked slots get an alert, a Success banner with the booked text; requireNonNull
        // throws if the resource lookup yields null.
        AlertUiModel alertUiModel = isBooked
            ? new AlertUiModel(
                Objects.requireNonNull(resources.getString(ResourceIds.slotBookedAlert)),
                AlertBannerType.Success
            )
            : null;
        // The button text and icon are the same for every standard slot.
        return new RangeSlotUI(
            title,
            timeRange,
            slotId,
            impressionData,
            buttonText,
            DrawableIds.slotButtonIcon,
            isBooked,
            alertUiModel
        );
    }
}
