/*
 * Turns booking data into SelectedSlotState values for a chosen slot. mapSlotWithDateTime handles
 * a time window, and mapSlotWithTime handles a collection or delivery TimeSlot. Both build a
 * relative cutoff-date label, optional order-cutoff text through formatDate, a money string, an
 * optional subscription state through SubscriptionMapper, small-order state through
 * createDetailsOption and threshold text through formatSlotInfo. They then pass all of these by
 * position to the SelectedSlotState constructor. All text comes from the Resources and formatters
 * given at construction, and the mapper keeps no other state between calls.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination;
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeSlot;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.feature.carriers.ui.SelectedSlotSmallOrderChargeState;
import com.renmero.mobile.android.feature.carriers.ui.SelectedSlotState;
import com.renmero.mobile.android.feature.carriers.ui.SubscriptionState;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotMinThreshold;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

import java.time.ZonedDateTime;

import kotlin.text.StringsKt;

public final class BookSlotMapper {

    /**
     * Money formatter used for slot costs and for the changed minimum-threshold amount.
     */
    public final MoneyFormatter dataMapper;

    public final DateTimeFormatter2 dateFormatter;

    public final Resources resources;

    /**
     * Formats slot time windows and minute counts into display text.
     */
    public final SlotTimeFormatter slotDateFormatter;

    public final SubscriptionMapper subscriptionMapper;

    public BookSlotMapper(MoneyFormatter dataMapper, DateTimeFormatter2 dateFormatter, SlotTimeFormatter slotDateFormatter, SubscriptionMapper subscriptionMapper, Resources resources) {
        this.dataMapper = dataMapper;
        this.dateFormatter = dateFormatter;
        this.slotDateFormatter = slotDateFormatter;
        this.subscriptionMapper = subscriptionMapper;
        this.resources = resources;
    }

    /**
     * No charge means no state at all. A message that is null or passes StringsKt.isBlank is stored as
     * null, so the field holds either real text or nothing.
     */
    public final SelectedSlotSmallOrderChargeState createDetailsOption(String smallOrderCharge, String smallOrderMessage) {
        if (smallOrderCharge != null) {
            return new SelectedSlotSmallOrderChargeState(smallOrderCharge, (smallOrderMessage == null || StringsKt.isBlank(smallOrderMessage)) ? null : smallOrderMessage);
        }
        return null;
    }

    /**
     * Wraps a short future date, formatted in device-relative form, in the orderCutoffTime
     * resource. A null date, or a null getString result, falls back to the orderCutoffFallback
     * resource instead.
     */
    public final String formatDate(ZonedDateTime zonedDateTime) {
        if (zonedDateTime != null) {
            String str = this.resources.getString(ResourceIds.orderCutoffTime, this.dateFormatter.formatDateTime(zonedDateTime, DateTimeFormatter2.FormatStyle.FUTURE_SHORT, DateTimeFormatter2.TimeMode.RELATIVE, DateTimeFormatter2.RelativeOption.DEVICE));
            if (str != null) {
                return str;
            }
        }
        return this.resources.getString(ResourceIds.orderCutoffFallback);
    }

    public final String formatSlotInfo(boolean showSlotInfo, BookSlotMinThreshold bookSlotMinThreshold) {
        // Text is produced only when showSlotInfo is true and the threshold reports a change.
        // Because of the short-circuit, no method on bookSlotMinThreshold is called when
        // showSlotInfo is false. The new minimum money is formatted as a plain decimal.
        if (showSlotInfo && bookSlotMinThreshold.getHasMinimumCheckoutThresholdChanged()) {
            return this.resources.getString(ResourceIds.minimumThresholdChanged, this.dataMapper.formatMoneyAsDecimal(bookSlotMinThreshold.getNewMinThreshold().getMoney()));
        }
        return null;
    }

    /**
     * costs and eco come in the opposite order to mapSlotWithTime, so check call sites when
     * editing either signature. response must be non-null, because its minimum threshold is read
     * at the end.
     */
    public final SelectedSlotState mapSlotWithDateTime(ZonedDateTime cutoffDate, TimeWindow timeWindow, ZonedDateTime orderCutoff, boolean showCutoffTime, org.joda.money.Money costs, boolean eco, String searchUrl, BookSlotDestination destination, SubscriptionPass subscriptionPass, String smallOrderCharge, String smallOrderMessage, BookSlotResponse response, boolean showSlotInfo) {
        String formattedDate = cutoffDate != null ? this.dateFormatter.formatRelativeTime(cutoffDate, DateTimeFormatter2.RelativeOption.DEVICE) : null;
        String string;
        // A null cutoffDate, a null relative time or a null resource string all yield an empty
        // label rather than null.
        if (formattedDate == null || (string = this.resources.getString(ResourceIds.slotCutoffDate, formattedDate)) == null) {
            string = "";
        }
        // The window is formatted as a Standard option with Exact display and DateFormatMode.None.
        PrefixedCharSequence formattedTimeWindow = this.slotDateFormatter.formatSlotDisplay(new SlotDateTimeOption.Standard(timeWindow, new SlotDisplayType.Exact(DateFormatMode.None)));
        // searchUrl is passed in together with the formatted window. The full result becomes the
        // first state field. When the result is a PrefixedCharSequence, its suffix becomes the
        // second field; otherwise that field is null.
        CharSequence stringWithAccessibility = ResourcesExtensions.getStringWithAccessibility(this.resources, ResourceIds.slotTimeWindowDescription, formattedTimeWindow, searchUrl);
        String string2 = stringWithAccessibility.toString();
        CharSequence suffix = stringWithAccessibility instanceof PrefixedCharSequence ? ((PrefixedCharSequence) stringWithAccessibility).getSuffix() : null;
        String string3 = suffix != null ? suffix.toString() : null;
        // With showCutoffTime false this field is null. When it is true, a null orderCutoff still
        // produces the fallback text.
        String formattedCutoff = showCutoffTime ? formatDate(orderCutoff) : null;
        // Missing costs become an empty string, not null.
        String formatMoneyWithSymbol = costs != null ? this.dataMapper.formatMoneyWithSymbol(costs) : null;
        if (formatMoneyWithSymbol == null) {
            formatMoneyWithSymbol = "";
        }
        // No pass means a null subscription state; SubscriptionMapper is called only for a present
        // pass.
        SubscriptionState mapSubscription = subscriptionPass != null ? this.subscriptionMapper.mapSubscription(subscriptionPass) : null;
        // The fifth constructor argument is null here; mapSlotWithTime fills that position with
        // its slot description.
        return new SelectedSlotState(string2, string3, string, formattedCutoff, null, formatMoneyWithSymbol, eco, BookSlotDestinations.isBookable(destination), mapSubscription, createDetailsOption(smallOrderCharge, smallOrderMessage), response, formatSlotInfo(showSlotInfo, response.getMinThreshold()));
    }

    /**
     * Example: a CollectionSlot gets a description built from two formatted minute values,
     * delivery first and then collection. A DeliverySlot gets one on-demand delivery time plus
     * searchUrl. Anything else returns null.
     */
    public final SelectedSlotState mapSlotWithTime(TimeSlot timeSlot, ZonedDateTime cutoffDate, ZonedDateTime orderCutoff, boolean showCutoffTime, boolean eco, org.joda.money.Money costs, String searchUrl, BookSlotDestination destination, SubscriptionPass subscriptionPass, String smallOrderCharge, String smallOrderMessage, BookSlotResponse response, boolean showSlotInfo) {
        String formattedDate = cutoffDate != null ? this.dateFormatter.formatRelativeTime(cutoffDate, DateTimeFormatter2.RelativeOption.DEVICE) : null;
        String formattedDate2;
        if (formattedDate == null || (formattedDate2 = this.resources.getString(ResourceIds.slotCutoffDate, formattedDate)) == null) {
            formattedDate2 = "";
        }
        String formattedCutoff = showCutoffTime ? formatDate(orderCutoff) : null;
        // Starting at index 0, DeliverySlotResultIndex returns 0 for CollectionSlot, 1 for
        // DeliverySlot, -1 for null and -2 otherwise.
        int indexOfResult = DeliverySlotResultIndex.indexOfResult(timeSlot, 0);
        String string;
        if (indexOfResult == 0) {
            TimeSlot.CollectionSlot collectionSlot = (TimeSlot.CollectionSlot) timeSlot;
            string = this.resources.getString(ResourceIds.collectionSlotDescription, new Object[]{this.slotDateFormatter.formatMinutes(collectionSlot.getDeliveryTimeInMinutes()), this.slotDateFormatter.formatMinutes(collectionSlot.getCollectionTimeInMinutes())});
        } else if (indexOfResult == 1) {
            string = this.resources.getString(ResourceIds.deliverySlotDescription, new Object[]{this.slotDateFormatter.formatSlotDisplay(new SlotDateTimeOption.OnDemand(new TimeValue.DeliveryTime(((TimeSlot.DeliverySlot) timeSlot).getDeliveryTimeInMinutes()), new SlotDisplayType.Exact(DateFormatMode.None))), searchUrl});
        } else {
            // Reached for -1 or -2, so a null or unrecognized timeSlot calls si.a and then returns
            // null.
            si.a();
            return null;
        }
        String formatMoneyWithSymbol = costs != null ? this.dataMapper.formatMoneyWithSymbol(costs) : null;
        if (formatMoneyWithSymbol == null) {
            formatMoneyWithSymbol = "";
        }
        SubscriptionState mapSubscription = subscriptionPass != null ? this.subscriptionMapper.mapSubscription(subscriptionPass) : null;
        // searchUrl fills the first position, the second is null, and the slot description goes in
        // the fifth.
        return new SelectedSlotState(searchUrl, null, formattedDate2, formattedCutoff, string, formatMoneyWithSymbol, eco, BookSlotDestinations.isBookable(destination), mapSubscription, createDetailsOption(smallOrderCharge, smallOrderMessage), response, formatSlotInfo(showSlotInfo, response.getMinThreshold()));
    }
}
