/*
 * Turns one standard delivery slot into a SlotItemUI. mapSlot reads the slot's status flags, then
 * formats three things with the injected formatters: its start date-time, its start-to-end clock
 * range and its charge. Those strings go to the label mapper. The time window, slot id and charge
 * go to the description mapper, and everything is packed with the caller's section texts. The
 * slotDescriptionMapper field is typed by the imported lib.slot.ui.mapper SlotModelMapper, which
 * an explicit import makes win over the same-named class in this package.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.feature.slot.domain.model.Slot;
import com.renmero.mobile.android.feature.slot.domain.model.SlotStatusKt;
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.SlotItemUI;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotModelMapper;

import java.time.LocalTime;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mapper for converting [Slot] domain objects to [SlotItemUI] presentation models.
 * Acts as an adapter layer between domain models and UI representations, encapsulating
 * the transformation logic including date formatting, price formatting, and slot status mapping.
 */
public final class DeliverySlotMapper {
    /**
     * In this class it is read once per call, to fill the slot_charge_format string with the
     * formatted charge.
     */
    public final Resources resources;
    /**
     * Produces the long, absolute form of the slot's start date-time, which is used only inside
     * the label.
     */
    public final DateTimeFormatter2 dateFormatter;
    public final SlotTimeFormatter slotDateTimeFormatter;
    public final MoneyFormatter moneyFormatter;
    public final SlotModelMapper slotDescriptionMapper;
    /**
     * Holds the constructor's labelMapper argument; it builds the label text from the price, the
     * status flags and the formatted strings.
     */
    public final LabelMapper accessibilityMapper;

    /**
     * Every collaborator is required; a null argument fails its Intrinsics check before any field
     * is assigned.
     */
    public DeliverySlotMapper(Resources resources, DateTimeFormatter2 dateFormatter, SlotTimeFormatter slotDateTimeFormatter, MoneyFormatter moneyFormatter, SlotModelMapper slotDescriptionMapper, LabelMapper labelMapper) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        Intrinsics.checkNotNullParameter(slotDateTimeFormatter, "slotDateTimeFormatter");
        Intrinsics.checkNotNullParameter(moneyFormatter, "moneyFormatter");
        Intrinsics.checkNotNullParameter(slotDescriptionMapper, "slotDescriptionMapper");
        Intrinsics.checkNotNullParameter(labelMapper, "labelMapper");
        this.resources = resources;
        this.dateFormatter = dateFormatter;
        this.slotDateTimeFormatter = slotDateTimeFormatter;
        this.moneyFormatter = moneyFormatter;
        this.slotDescriptionMapper = slotDescriptionMapper;
        this.accessibilityMapper = labelMapper;
    }

    /**
     * slotPrice is the only string that is not null-checked, and it goes only into the label. The
     * three status flags are computed once and shared by the label, the description model and the
     * result, so those three always agree.
     */
    public final SlotItemUI mapSlot(Slot.Standard slot, String dateTimeSection, String timeSection, String slotPrice, boolean isFirstSlot) {
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(dateTimeSection, "dateTimeSection");
        Intrinsics.checkNotNullParameter(timeSection, "timeSection");
        boolean isGreenVanSlot = SlotStatusKt.isGreen(slot);
        boolean isSlotBooked = SlotStatusKt.isBooked(slot);
        boolean isSlotSelectable = SlotStatusKt.isAvailable(slot);
        String formattedDate = this.dateFormatter.formatDateTime(slot.getTimeWindow().getStartTime(), DateTimeFormatter2.FormatStyle.FUTURE_LONG, DateTimeFormatter2.TimeMode.ABSOLUTE, DateTimeFormatter2.RelativeOption.DEVICE);
        SlotTimeFormatter slotTimeFormatter = this.slotDateTimeFormatter;
        // Only clock times are formatted. A window from 22:00 to 01:00 the next day therefore
        // reaches formatTimeRange with an end earlier than its start.
        LocalTime localTime = slot.getTimeWindow().getStartTime().toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime, "toLocalTime(...)");
        LocalTime localTime2 = slot.getTimeWindow().getEndTime().toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime2, "toLocalTime(...)");
        // Only the suffix of the formatter's result is kept, as a plain string for the label.
        String formattedTime = slotTimeFormatter.formatTimeRange(localTime, localTime2).getSuffix().toString();
        org.joda.money.Money charge = slot.getCharge();
        // A missing charge, or a null from formatMoneyWithSymbol, becomes "". That empty string is
        // then both the item's price and the argument of slot_charge_format.
        String moneyWithSymbol = charge != null ? this.moneyFormatter.formatMoneyWithSymbol(charge) : null;
        if (moneyWithSymbol == null) {
            moneyWithSymbol = "";
        }
        String string = this.resources.getString(ResourceIds.slot_charge_format, moneyWithSymbol);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Arguments are positional; the null and the last false are the constructor's defaults.
        return new SlotItemUI(
                Objects.requireNonNull(slot.getTimeWindow().getStartTime().toLocalDateTime()),
                timeSection,
                null,
                dateTimeSection,
                moneyWithSymbol,
                isGreenVanSlot,
                isFirstSlot,
                this.accessibilityMapper.buildLabel(slotPrice, isSlotSelectable, isSlotBooked, isGreenVanSlot, formattedDate, formattedTime, string),
                this.slotDescriptionMapper.createStandardModel(slot.getTimeWindow(), isSlotSelectable, slot.getSlotId(), slot.getCharge()),
                isSlotSelectable,
                isSlotBooked,
                slot.getOrderId(),
                false);
    }

    public static final int DEFAULT_SPAN = 8;
}
