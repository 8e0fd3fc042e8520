package com.renmero.mobile.android.feature.slotbookingcalendar.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.SlotBookingCalendarActivity
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarParams
import javax.inject.Inject

/**
 * Opens the slot booking calendar for the route's address and shipping group through the route's launcher, which
 * hands the picked day back to the caller.
 */
class SlotBookingCalendarNavigator @Inject constructor() : Navigator {

    override fun navigate(route: Navigator.Route) {
        when (route) {
            is SlotBookingCalendarParams -> {
                val intent = Intent(route.activity, SlotBookingCalendarActivity::class.java)
                    .putExtra("extra_address_key", route.address)
                    .putExtra("extra_shipping_group_key", route.shippingGroup)
                @Suppress("UNCHECKED_CAST")
                (route.launcher as ActivityResultLauncher<Intent>).launch(intent)
            }
            else -> throw IllegalArgumentException("SlotBookingCalendarNavigator requires SlotBookingCalendarParams")
        }
    }
}
