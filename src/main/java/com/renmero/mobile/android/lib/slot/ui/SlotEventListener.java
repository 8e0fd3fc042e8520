/*
 * Callback contract for slot outcomes: a booked-slot update with a success flag, and a slot
 * selection with money, time and a confirmed flag, each given a NotificationHandler.
 */
package com.renmero.mobile.android.lib.slot.ui;

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import java.time.ZonedDateTime;

public interface SlotEventListener {
    void onBookedSlotUpdated(boolean success, BookedSlot bookedSlot, NotificationHandler notificationHandler);

    void onSlotSelected(TaxationMoney taxationMoney, ZonedDateTime zonedDateTime, boolean confirmed, NotificationHandler notificationHandler);
}
