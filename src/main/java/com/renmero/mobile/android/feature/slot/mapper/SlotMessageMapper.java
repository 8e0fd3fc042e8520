/*
 * Turns an available slot into the restriction text shown for it, picking between a time-window
 * message and an on-demand delivery-time message by service type. formatSlotRestriction is the
 * entry point: it reads the address name as the label and hands off to formatTimeRange or
 * formatDateRange. Each of those asks SlotTimeFormatter for a PrefixedCharSequence, formats the
 * whole sequence and its suffix separately with string resources, and joins the two strings
 * through the injected CharSequenceFactory. A null slot gets the plain "none" resource instead.
 */
package com.renmero.mobile.android.feature.slot.mapper;

import android.content.Context;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ServiceType;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.domain.model.AvailableSlot;
import com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper;

import dagger.hilt.android.qualifiers.ApplicationContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import javax.inject.Inject;

public final class SlotMessageMapper implements SlotRestrictionMapper {
    public final Context context;
    public final SlotTimeFormatter dateTimeFormatter;
    public final PrefixedCharSequence.CharSequenceFactory rangeJoiner;

    @Inject
    public SlotMessageMapper(@ApplicationContext Context context, SlotTimeFormatter slotTimeFormatter, PrefixedCharSequence.CharSequenceFactory rangeJoiner) {
        this.context = context;
        this.dateTimeFormatter = slotTimeFormatter;
        this.rangeJoiner = rangeJoiner;
    }

    /**
     * Receives the on-demand delivery time in minutes from formatSlotRestriction. Each half goes
     * through the day resource first and is then wrapped by the restriction resource, so the text
     * sits two resource templates deep.
     */
    public final CharSequence formatDateRange(String label, int deliveryDays) {
        final PrefixedCharSequence prefixedCharSequence = this.dateTimeFormatter.formatMinutes(deliveryDays);
        Function1<CharSequence, String> formatDay = date -> formatDayName(this, date);
        // When StringsKt.isBlank(label) holds, the label is left out of both halves.
        if (StringsKt.isBlank(label)) {
            // The unlabelled template takes a single format argument, the already day-formatted
            // text.
            String startText = this.context.getString(ResourceIds.slotRestriction, formatDay.invoke(prefixedCharSequence));
            String endText = this.context.getString(ResourceIds.slotRestriction, formatDay.invoke(prefixedCharSequence.getSuffix()));
            return this.rangeJoiner.create(startText, endText);
        }
        // The labelled template gets the day text first and the label second, and its placeholders
        // must follow this order.
        String startText = this.context.getString(ResourceIds.slotRestrictionWithLabel, formatDay.invoke(prefixedCharSequence), label);
        String endText = this.context.getString(ResourceIds.slotRestrictionWithLabel, formatDay.invoke(prefixedCharSequence.getSuffix()), label);
        return this.rangeJoiner.create(startText, endText);
    }

    /**
     * Builds the window with SlotDisplayType.Exact and DateFormatMode.None. Unlike
     * formatDateRange, it wraps each half directly in the restriction resource and skips the day
     * resource.
     */
    public final CharSequence formatTimeRange(String label, TimeWindow timeWindow) {
        final PrefixedCharSequence prefixedCharSequence = this.dateTimeFormatter.formatSlotDisplay(new SlotDateTimeOption.Standard(timeWindow, new SlotDisplayType.Exact(DateFormatMode.None)));
        Function1<CharSequence, String> formatDay = time -> formatDayLabel(label, this, time);
        PrefixedCharSequence.CharSequenceFactory joiner = this.rangeJoiner;
        // The start text comes from the whole formatted sequence and the end text from its suffix,
        // and the joiner receives them in that order.
        String startText = formatDay.invoke(prefixedCharSequence);
        String endText = formatDay.invoke(prefixedCharSequence.getSuffix());
        return joiner.create(startText, endText);
    }

    /**
     * Shared helper for formatTimeRange. A label of only whitespace counts as blank, so "  " gives
     * the unlabelled form, while "Home" gives slotRestrictionWithLabel with the time and then
     * "Home".
     */
    public static String formatDayLabel(String label, SlotMessageMapper mapper, CharSequence time) {
        if (StringsKt.isBlank(label)) {
            return mapper.context.getString(ResourceIds.slotRestriction, time);
        }
        return mapper.context.getString(ResourceIds.slotRestrictionWithLabel, time, label);
    }

    public static String formatDayName(SlotMessageMapper mapper, CharSequence date) {
        return mapper.context.getString(ResourceIds.slotRestrictionDay, date);
    }

    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper
    public CharSequence formatSlotRestriction(AvailableSlot availableSlot) {
        // A null slot returns before any service type lookup.
        if (availableSlot == null) {
            return this.context.getString(ResourceIds.slotRestrictionNone);
        }
        ServiceType serviceType = availableSlot.getServiceType();
        // 0: standard slot with a time window, 1: on-demand slot
        int kind = UnitKindMapper.mapKind(serviceType, 0);
        if (kind == 0) {
            // The cast relies on kind 0 meaning ServiceType.Standard; any other type mapped to 0
            // would throw ClassCastException here.
            return formatTimeRange(availableSlot.getDetails().getAddressName(), ((ServiceType.Standard) serviceType).getTimeWindow());
        }
        if (kind != 1) {
            si.a();
            return null;
        }
        // Reached only for kind 1, and the cast likewise relies on that kind meaning
        // ServiceType.OnDemand.
        return formatDateRange(availableSlot.getDetails().getAddressName(), ((ServiceType.OnDemand) serviceType).getOnDemandProperties().getDeliveryTimeInMinutes());
    }
}
