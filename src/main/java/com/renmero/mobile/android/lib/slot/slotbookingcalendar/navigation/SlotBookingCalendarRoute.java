package com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Stateless destination of SlotBookingCalendarParams. Use the shared INSTANCE.
 */
public final class SlotBookingCalendarRoute implements Navigator.Destination {
	public static final SlotBookingCalendarRoute INSTANCE = new SlotBookingCalendarRoute();
}
