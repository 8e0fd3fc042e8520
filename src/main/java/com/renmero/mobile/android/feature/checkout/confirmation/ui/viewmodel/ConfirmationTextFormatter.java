/*
 * Turns checkout delivery info, item counts and dates into display strings and slot UI models for
 * the confirmation screen, reading text from Android Resources. Each method first checks its show
 * or hide flag and returns null when the flag suppresses output or the input is missing, so
 * callers treat null as nothing to display. The object holds only its constructor-supplied
 * collaborators, so its methods need no calling order.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.time.TimeUtils;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;

import java.time.ZonedDateTime;

public final class ConfirmationTextFormatter {

    public final Resources resources;
    public final DateTimeFormatter2 dateFormatter;
    public final LoyaltyStringFormatter loyaltyFormatter;
    public final DeliveryInfoMapper slotMapper;

    public ConfirmationTextFormatter(
            Resources resources,
            DateTimeFormatter2 timeFormatter,
            LoyaltyStringFormatter loyaltyStringFormatter,
            DeliveryInfoMapper slotMapper
    ) {
        this.resources = resources;
        this.dateFormatter = timeFormatter;
        this.loyaltyFormatter = loyaltyStringFormatter;
        this.slotMapper = slotMapper;
    }

    /**
     * Null unless the counter is shown and the count is positive; e.g. (3, true) formats the
     * item_count resource with 3, while (0, true) or (3, false) returns null.
     */
    public String formatItemCount(int itemCount, boolean showItemCounter) {
        return showItemCounter && itemCount > 0 ? resources.getString(ResourceIds.item_count, itemCount) : null;
    }

    public String collectionMessage(boolean hideCollectionMessage, CheckedOutDeliveryInfo deliveryInfo) {
        if (hideCollectionMessage || deliveryInfo == null) {
            return null;
        }
        var deliveryMethod = deliveryInfo.getDeliveryMethod();
        var slotType = deliveryInfo.getSlotType();
        // Standard slots only qualify when their time window is stale.
        collection:
        if (slotType == SlotType.ON_DEMAND || slotType == SlotType.STANDARD) {
            // ON_DEMAND skips the time window test; a STANDARD slot with a null or non-stale
            // window breaks out of the labelled block and goes straight to the on-demand delivery
            // check below.
            if (slotType != SlotType.ON_DEMAND) {
                var timeWindow = deliveryInfo.getTimeWindow();
                if (timeWindow == null || !TimeUtils.isStale(timeWindow)) {
                    break collection;
                }
            }
            // Only customer collection yields the collection message; an ON_DEMAND or stale
            // STANDARD slot with any other method falls through to the final check.
            if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                return resources.getString(ResourceIds.collection_message);
            }
        }
        // Reached by every other slot type and by any path that did not return above; gives the
        // on-demand delivery text or null.
        return deliveryInfo.isHomeDeliveryOnDemandWithoutCarrier() ? resources.getString(ResourceIds.on_demand_delivery_message) : null;
    }

    public DeliveryInfoUiModel toSlotUiModel(CheckedOutDeliveryInfo deliveryInfo, boolean showSlot) {
        if (!showSlot || deliveryInfo == null) {
            return null;
        }
        // showSlot is always true here, since false already returned null.
        return slotMapper.toDeliveryInfoModel(deliveryInfo, showSlot);
    }

    public String formatRelativeTime(boolean showDate, ZonedDateTime dateTime) {
        if (!showDate) {
            return null;
        }
        return dateTime == null ? null : dateFormatter.formatDateTime(dateTime, DateTimeFormatter2.FormatStyle.FUTURE_SHORT, DateTimeFormatter2.TimeMode.RELATIVE, DateTimeFormatter2.RelativeOption.DEVICE);
    }
}
