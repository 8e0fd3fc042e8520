/*
 * Maps on-demand slots into RangeSlotUI items, choosing the layout from the kind of time value
 * each slot carries. mapSlots asks ResultTypeResolver in mode 0 and routes each slot by the
 * answer. A CollectionTime goes to mapRangeSlot, which shows delivery and collection times as a
 * range beside a status text. A DeliveryTime goes to mapUnavailableSlot, which shows a
 * time-and-charge text with the on-demand description and button. Both paths end in
 * createSlotModel, which adds the id, impression data, booked flag and alert; charges fall back to
 * an empty string when missing.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.SlotAttribute;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.core.ui.AlertUiModel;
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
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.joda.money.Money;

public final class SlotItemMapper {
    public final MoneyFormatter dataModelProvider;
    public final SlotTimeFormatter dateTimeFormatter;
    public final SlotModelMapper slotMapper;
    public final Resources resources;

    public SlotItemMapper(@NotNull MoneyFormatter dataModelProvider, @NotNull SlotTimeFormatter dateTimeFormatter,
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

    @NotNull
    public final List<RangeSlotUI> mapSlots(@NotNull List<Slot.OnDemand> slots) {
        Intrinsics.checkNotNullParameter(slots, "slots");
        Iterable<Slot.OnDemand> slotsIter = slots;
        ArrayList<RangeSlotUI> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slotsIter, 10));
        for (Slot.OnDemand slot : slotsIter) {
            TimeValue timeValue = slot.getOnDemandProperties();
            // In mode 0 a CollectionTime gives 0 and a DeliveryTime gives 1; any other code,
            // including -1 for null, takes the si.a() branch below and stops mapping.
            int type = ResultTypeResolver.resolveType(timeValue, 0);
            RangeSlotUI slotModel;
            if (type != 0) {
                if (type != 1) {
                    si.a();
                    return null;
                }
                slotModel = this.mapUnavailableSlot(slot);
            } else {
                // The cast holds because mode 0 returns 0 only for a CollectionTime.
                slotModel = this.mapRangeSlot(slot, (TimeValue.CollectionTime) timeValue);
            }
            result.add(slotModel);
        }
        return result;
    }


    /**
     * The first text becomes RangeSlotUI's first text and the second its second: mapRangeSlot
     * passes the status text and then the time range, while mapUnavailableSlot passes the time
     * text and then the description.
     */
    @NotNull
    public final RangeSlotUI createSlotModel(@NotNull CharSequence timeText, @NotNull CharSequence description, @NotNull Slot.OnDemand slot, @NotNull String buttonText, Integer buttonIcon, int alertErrorId) {
        // Booked controls the flag and the alert; Available is passed only into the impression
        // data built by createOnDemandModel.
        boolean isBooked = slot.getAttributes().contains(SlotAttribute.Booked);
        String slotId = slot.getSlotId();
        SlotImpressionData impressionData = this.slotMapper.createOnDemandModel(slot.getOnDemandProperties(), slot.getAttributes().contains(SlotAttribute.Available), slot.getSlotId(), slot.getCharge());
        // The alert resource differs by caller but the banner type is always Success, and
        // requireNonNull throws if the lookup returns null.
        AlertUiModel alertUiModel = isBooked ? new AlertUiModel(Objects.requireNonNull(resources.getString(alertErrorId)), AlertBannerType.Success) : null;
        return new RangeSlotUI(timeText, description, slotId, impressionData, buttonText, buttonIcon, isBooked, alertUiModel);
    }


    /**
     * Booked slots show the booked label and no price; other slots show the charge label, which
     * gets an empty amount when there is no charge.
     */
    @NotNull
    public final CharSequence buildStatusText(@NotNull Slot.OnDemand slot) {
        Money charge = slot.getCharge();
        String formattedCharge;
        if (charge == null || (formattedCharge = this.dataModelProvider.formatMoneyWithSymbol(charge)) == null) {
            formattedCharge = "";
        }

        boolean isBooked = slot.getAttributes().contains(SlotAttribute.Booked);
        if (isBooked) {
            String bookedText = this.resources.getString(ResourceIds.slotBookedLabel);
            Intrinsics.checkNotNull(bookedText);
            return bookedText;
        }
        String chargeText = this.resources.getString(ResourceIds.slotChargeLabel, formattedCharge);
        Intrinsics.checkNotNull(chargeText);
        return chargeText;
    }

    @NotNull
    public final CharSequence buildTimeText(@NotNull Slot.OnDemand slot) {
        // Only the delivery minutes are read from the slot's time value, rewrapped in a new
        // DeliveryTime for the on-demand formatter.
        PrefixedCharSequence timeText = this.dateTimeFormatter.formatSlotDisplay((SlotDateTimeOption) (new SlotDateTimeOption.OnDemand(new TimeValue.DeliveryTime(slot.getOnDemandProperties().getDeliveryTimeInMinutes()), (SlotDisplayType) (new SlotDisplayType.Exact(DateFormatMode.None)))));
        Money charge = slot.getCharge();
        String formattedCharge;
        if (charge == null || (formattedCharge = this.dataModelProvider.formatMoneyWithSymbol(charge)) == null) {
            formattedCharge = "";
        }

        // A booked slot's text carries just the time; otherwise the charge, empty when missing, is
        // added as a second argument.
        return slot.getAttributes().contains(SlotAttribute.Booked)
            ? ResourcesExtensions.getStringWithAccessibility(this.resources, ResourceIds.onDemandBookedTimeLabel, timeText)
            : ResourcesExtensions.getStringWithAccessibility(this.resources, ResourceIds.onDemandTimeChargeLabel, timeText, formattedCharge);
    }

    @NotNull
    public final RangeSlotUI mapRangeSlot(@NotNull Slot.OnDemand slot, @NotNull TimeValue.CollectionTime timeValue) {
        // Delivery and collection minutes are formatted separately so the range label can combine
        // both.
        PrefixedCharSequence deliveryText = this.dateTimeFormatter.formatMinutes(timeValue.getDeliveryTimeInMinutes());
        PrefixedCharSequence collectionText = this.dateTimeFormatter.formatMinutes(timeValue.getCollectionTimeInMinutes());
        CharSequence description = this.buildStatusText(slot);
        // The same range label is filled twice, once with the full texts and once with just their
        // suffixes, and the pair forms the PrefixedCharSequence.
        String timeText = this.resources.getString(ResourceIds.slotTimeRangeLabel, new Object[]{deliveryText, collectionText});
        Intrinsics.checkNotNull(timeText);
        String suffixText = this.resources.getString(ResourceIds.slotTimeRangeLabel, new Object[]{deliveryText.getSuffix(), collectionText.getSuffix()});
        Intrinsics.checkNotNull(suffixText);
        PrefixedCharSequence effectiveTimeText = new PrefixedCharSequence(
            timeText,
            (CharSequence) suffixText
        );
        String buttonText = this.resources.getString(ResourceIds.slotButtonLabel);
        Intrinsics.checkNotNull(buttonText);
        // Range slots use the standard button label, the standard icon and the standard booked
        // alert.
        Integer buttonIcon = DrawableIds.slotButtonIcon;
        int alertErrorId = ResourceIds.slotBookedAlert;
        return this.createSlotModel(description, (CharSequence) effectiveTimeText, slot, buttonText, buttonIcon, alertErrorId);
    }

    @NotNull
    public final RangeSlotUI mapUnavailableSlot(@NotNull Slot.OnDemand slot) {
        CharSequence timeText = this.buildTimeText(slot);

        String description = this.resources.getString(ResourceIds.onDemandDescriptionLabel);
        Intrinsics.checkNotNull(description);

        String buttonText = this.resources.getString(ResourceIds.onDemandButtonLabel);
        Intrinsics.checkNotNull(buttonText);
        int alertErrorId = ResourceIds.onDemandSlotAlert;

        // No button icon is passed, unlike mapRangeSlot, and the alert uses the on-demand
        // resource.
        return this.createSlotModel(timeText, description, slot, buttonText, (Integer) null, alertErrorId);
    }
}
