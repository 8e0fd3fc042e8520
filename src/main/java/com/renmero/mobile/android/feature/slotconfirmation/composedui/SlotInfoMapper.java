/*
 * Builds the slot cards for the confirmation screen. createSlotInfoPair formats minimum thresholds
 * through SlotTimeMapper, builds a previous-slot card when the response has a previous slot, and
 * always builds a card for the new booked slot. createSlotInfo turns one BookedSlot plus an
 * optional label, threshold text and note into a SlotComponentUiModel using OrderChangeFormatter.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SlotInfoMapper {
    public final Resources resources;
    public final OrderChangeFormatter orderChangesFormatter;
    public final SlotTimeMapper timeFormatter;
    public final IsFeatureEnabledUseCase featureFlagUseCase;

    @Inject
    public SlotInfoMapper(Resources resources2, OrderChangeFormatter orderChangesFormatter2, SlotTimeMapper timeFormatter2, IsFeatureEnabledUseCase featureFlagUseCase2) {
        this.resources = resources2;
        this.orderChangesFormatter = orderChangesFormatter2;
        this.timeFormatter = timeFormatter2;
        this.featureFlagUseCase = featureFlagUseCase2;
    }

    /**
     * Mask bit 0x10 marks the fifth argument, the note, as omitted and replaces it with null.
     */
    public static SlotComponentUiModel createSlotInfo$default(SlotInfoMapper slotInfoMapper, BookedSlot bookedSlot, boolean z, String str, String str2, String str3, int i, Object obj) {
        return slotInfoMapper.createSlotInfo(bookedSlot, z, str, str2, (i & 0x10) != 0 ? null : str3);
    }

    public final SlotComponentUiModel createSlotInfo(BookedSlot bookedSlot, boolean z, String str, String str2, String str3) {
        String iconUrl;
        CarrierInfo carrierInfo;
        // The carrier icon URL is used only when z is true and the slot has carrier info;
        // otherwise it stays null.
        if (!z || (carrierInfo = bookedSlot.getCarrierInfo()) == null) {
            iconUrl = null;
        } else {
            iconUrl = carrierInfo.getIconUrl();
        }
        CharSequence formatSlotDetail = this.orderChangesFormatter.formatSlotDetail(bookedSlot, z);
        // Exactly one of icon resource and icon URL is set, because the resource id is looked up
        // only when there is no URL. The formatted detail is passed twice: once via toString and
        // once via CharSequenceUnwrapper.toPlainString.
        return new SlotComponentUiModel(formatSlotDetail.toString(), CharSequenceUnwrapper.toPlainString(formatSlotDetail), iconUrl == null ? Integer.valueOf(this.orderChangesFormatter.getSlotIconRes(bookedSlot, z)) : null, iconUrl, this.orderChangesFormatter.formatSlot(bookedSlot), str, str2, str3);
    }

    public final Pair<SlotComponentUiModel, SlotComponentUiModel> createSlotInfoPair(BookSlotResponse response, boolean z, boolean z2, boolean z3) {
        // z and z2 go to threshold formatting, while z3 is passed on to each createSlotInfo call.
        SlotsMinThreshold format = this.timeFormatter.format(response, z, z2);
        CharSequence newSlotMinThreshold = format.getNewSlotMinThreshold();
        CharSequence oldSlotMinThreshold = format.getOldSlotMinThreshold();
        boolean isShowMinThreshold = format.getShowMinThreshold();
        BookedSlot previousSlot = response.getPreviousSlot();
        SlotComponentUiModel slotComponentUiModel = null;
        if (previousSlot != null) {
            String string = this.resources.getString(ResourceIds.previousSlotLabel);
            String str2 = null;
            // Threshold text is built only when SlotTimeMapper says to show it; the previous slot
            // uses the old threshold.
            if (isShowMinThreshold) {
                str2 = this.resources.getString(ResourceIds.minimumThresholdFormat, oldSlotMinThreshold);
            }
            slotComponentUiModel = createSlotInfo(previousSlot, z3, string, str2, null);
        }
        // The new card gets the new-slot label only when a previous card exists, threshold text
        // only when shown, and the order-changes note only when z2 is false and items are
        // unavailable. Example: no previous slot, z2 false and two unavailable items give no label
        // but do give the note.
        SlotComponentUiModel createSlotInfo = createSlotInfo(response.getBookedSlot(), z3, slotComponentUiModel != null ? this.resources.getString(ResourceIds.newSlotLabel) : null, isShowMinThreshold ? this.resources.getString(ResourceIds.minimumThresholdFormat, newSlotMinThreshold) : null, (z2 || response.getUnavailableItems().isEmpty()) ? null : this.resources.getString(ResourceIds.orderChangesNote));
        // The first element is the previous card, which may be null; the second is the new card.
        return TuplesKt.to(slotComponentUiModel, createSlotInfo);
    }
}
