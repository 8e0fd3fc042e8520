/*
 * Maps a slot DTO into a Slot.Standard or a Slot.OnDemand, and the caller picks which method to
 * use. Both methods copy the id, delivery price, attributes, carrier id and order or badge data.
 * They differ in what each variant needs. A standard slot needs its time window, which feeds both
 * a mapped time range and a formatted text. An on-demand slot needs its on-demand properties,
 * mapped through ResultMapper. If the required part is missing, each method passes a message to
 * tk.a and returns null.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.tk;

import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto;
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto;
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper;
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeRangeFormatter;
import com.renmero.mobile.android.feature.slot.data.dto.SlotDto;
import com.renmero.mobile.android.feature.slot.domain.model.Slot;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("java:S3776")
public final class SlotMapper2 {

    /**
     * Bitwise OR of the constants of the badge, result and time-range mappers.
     */
    public static final int MAPPER_FLAGS = FirstIdMapper.SLOT_BADGE_MAPPER_FLAGS
        | ResultMapper.UNSET
        | TimeRangeMapper.UNSET;

    @NonNull
    public final FirstIdMapper idMapper;
    @NonNull
    public final TimeRangeMapper windowMapper;
    /**
     * Formats the slot window into the text that goes to Slot.Standard.of.
     */
    @NonNull
    public final TimeRangeFormatter carrierMapper;
    /**
     * Maps the on-demand properties into the value that an on-demand slot uses in place of a
     * window.
     */
    @NonNull
    public final ResultMapper amountMapper;

    public SlotMapper2(@NonNull final TimeRangeMapper windowMapper,
        @NonNull final ResultMapper amountMapper,
        @NonNull final TimeRangeFormatter carrierMapper,
        @NonNull final FirstIdMapper idMapper) {
        this.windowMapper = windowMapper;
        this.amountMapper = amountMapper;
        this.carrierMapper = carrierMapper;
        this.idMapper = idMapper;
    }

    /**
     * Attributes are turned into a set, so duplicate attributes in the DTO collapse to one. For
     * example, [A, A, B] becomes {A, B}.
     */
    @Nullable
    public final Slot.Standard toStandardSlot(@NotNull final SlotDto dto) {
        @org.jetbrains.annotations.Nullable final TimeWindowDto timeWindowDto = dto.getSlotWindow();
        if (timeWindowDto == null) {
            tk.a("Standard slot must have a time window.");
            return null;
        }
        // The window DTO feeds two arguments, the mapped time range and its formatted text. The
        // badge argument comes from the first badge only.
        return Slot.Standard.of(
            dto.getSlotId(),
            dto.getDeliveryPrice(),
            CollectionsKt.toSet(dto.getAttributes()),
            dto.getCarrierId(),
            windowMapper.toTimeRange(timeWindowDto),
            carrierMapper.formatTimeRange(timeWindowDto),
            dto.getOrderId(),
            idMapper.mapFirstId(dto.getBadges())
        );
    }

    /**
     * No order id is passed here, unlike the standard case. A null properties DTO produces a
     * message and a null result.
     */
    @Nullable
    public final Slot.OnDemand toOnDemandSlot(@NotNull final SlotDto dto) {
        @org.jetbrains.annotations.Nullable final OnDemandPropertiesDto onDemandPropertiesDto = dto.getOnDemandProperties();
        if (onDemandPropertiesDto == null) {
            tk.a("On-demand slot must have on-demand properties.");
            return null;
        }
        // The mapped on-demand properties take the place of the window. Attributes and the first
        // badge are handled as in the standard case.
        return Slot.OnDemand.of(
            dto.getSlotId(),
            dto.getDeliveryPrice(),
            CollectionsKt.toSet(dto.getAttributes()),
            dto.getCarrierId(),
            amountMapper.toResult(onDemandPropertiesDto),
            idMapper.mapFirstId(dto.getBadges())
        );
    }
}
