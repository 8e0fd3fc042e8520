/*
 * Carries what a navigator needs to open the slot booking calendar: the launching activity, the
 * delivery address, an optional shipping group and a result launcher.
 */
package com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.navigation.Navigator

class SlotBookingCalendarParams(
    val activity: Activity,
    val address: DeliveryAddress,
    val shippingGroup: String?,
    val launcher: ActivityResultLauncher<*>
) : Navigator.Route {

    /**
     * The destination is fixed and does not depend on any of the parameters.
     */
    override val destination: Navigator.Destination
        get() = SlotBookingCalendarRoute.INSTANCE
}
