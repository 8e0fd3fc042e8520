/*
 * Builds the whole SlotConfirmationViewState from one BookSlotResponse and three booleans. It
 * takes the previous and new slot cards from SlotInfoMapper and the banners from
 * SlotConfirmationBannerMapper. It splits unavailable items into out-of-stock and time-restricted
 * lists, and picks the title and subtitle by whether a previous slot exists. A time warning is
 * added only when the booked slot has an expiry time.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker;
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SlotConfirmationViewStateMapper {
    public final SlotConfirmationBannerMapper bannerMapper;
    public final SlotInfoMapper slotInfoMapper;
    public final PharmacyBadgeChecker pharmacyBadgeFormatter;
    public final OrderChangeFormatter orderChangesFormatter;
    public final Resources resources;

    @Inject
    public SlotConfirmationViewStateMapper(SlotConfirmationBannerMapper bannerMapper2, SlotInfoMapper slotInfoMapper2, PharmacyBadgeChecker pharmacyBadgeFormatter2, OrderChangeFormatter orderChangesFormatter2, Resources resources2) {
        this.bannerMapper = bannerMapper2;
        this.slotInfoMapper = slotInfoMapper2;
        this.pharmacyBadgeFormatter = pharmacyBadgeFormatter2;
        this.orderChangesFormatter = orderChangesFormatter2;
        this.resources = resources2;
    }

    public final SlotConfirmationViewState createViewState(BookSlotResponse response, boolean z, boolean z2, boolean z3) {
        // The pair is (previous slot card, new slot card); the previous card is null when there
        // was no previous slot.
        Pair<SlotComponentUiModel, SlotComponentUiModel> createSlotInfoPair = this.slotInfoMapper.createSlotInfoPair(response, z, z2, z3);
        SlotComponentUiModel component1 = createSlotInfoPair.component1();
        SlotComponentUiModel component2 = createSlotInfoPair.component2();
        Pair<List<UnavailableItem>, List<UnavailableItem>> splitOrderChanges = splitOrderChanges(response);
        List<UnavailableItem> component12 = splitOrderChanges.component1();
        List<UnavailableItem> component22 = splitOrderChanges.component2();
        boolean hasOrderChanges = hasOrderChanges(response);
        // The constructor takes the new card before the previous one, and the out-of-stock list
        // before the time-restricted list. The leading false and null are the same for every state
        // built here.
        return new SlotConfirmationViewState(false, null, getSlotTitle(response.getPreviousSlot()), this.bannerMapper.createBanners(response), getSlotSubtitle(response.getPreviousSlot()), component12, component22, hasOrderChanges, component2, component1, createTimeWarning(response, z, z2));
    }

    /**
     * Title and subtitle switch on the same null check of the previous slot, so they always match
     * each other.
     */
    public final String getSlotSubtitle(BookedSlot bookedSlot) {
        if (bookedSlot != null) {
            return this.resources.getString(ResourceIds.previousSlotSubtitle);
        }
        return this.resources.getString(ResourceIds.noPreviousSlotSubtitle);
    }

    public final String getSlotTitle(BookedSlot bookedSlot) {
        if (bookedSlot != null) {
            return this.resources.getString(ResourceIds.previousSlotTitle);
        }
        return this.resources.getString(ResourceIds.noPreviousSlotTitle);
    }

    public final boolean hasOrderChanges(BookSlotResponse bookSlotResponse) {
        // True only when the pharmacy badge checker is eligible and at least one item is
        // unavailable; an empty list gives false.
        return this.pharmacyBadgeFormatter.isEligible() && !bookSlotResponse.getUnavailableItems().isEmpty();
    }

    /**
     * Returns (out-of-stock or unknown, time-restricted). Time restriction is tested first, so an
     * item flagged both ways goes only into the second list, and items that are neither are
     * dropped. Example: A time-restricted, B out of stock, C neither gives ([B], [A]).
     */
    public final Pair<List<UnavailableItem>, List<UnavailableItem>> splitOrderChanges(BookSlotResponse bookSlotResponse) {
        ArrayList<UnavailableItem> arrayList = new ArrayList<>();
        ArrayList<UnavailableItem> arrayList2 = new ArrayList<>();
        for (UnavailableItem unavailableItem : bookSlotResponse.getUnavailableItems()) {
            if (unavailableItem.isTimeRestricted()) {
                arrayList2.add(unavailableItem);
            } else if (unavailableItem.isOutOfStockOrUnknown()) {
                arrayList.add(unavailableItem);
            }
        }
        return TuplesKt.to(arrayList, arrayList2);
    }

    /**
     * With no expiry time there is no warning, and null is returned.
     */
    public final SlotAlertBanner createTimeWarning(BookSlotResponse bookSlotResponse, boolean z, boolean z2) {
        ZonedDateTime expiryTime = bookSlotResponse.getBookedSlot().getExpiryTime();
        if (expiryTime == null) {
            return null;
        }
        // The text combines the expiry time with the booked slot's minimum order, shaped by the
        // first two booleans of createViewState.
        return new SlotAlertBanner(this.orderChangesFormatter.formatDeliveryTime(expiryTime, bookSlotResponse.getBookedSlot().getMinimumOrder(), z, z2), AlertBannerType.Warning);
    }
}
