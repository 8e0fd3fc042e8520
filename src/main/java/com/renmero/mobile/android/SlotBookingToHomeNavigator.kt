/*
 * Handles the slot-booking-to-home route by restarting MainActivity at the home destination, with
 * the booked slot carried in an extras bundle.
 */
package com.renmero.mobile.android

import android.app.Activity
import android.os.Bundle
import com.renmero.mobile.android.core.common.navigation.ChildNavigator
import com.renmero.mobile.android.core.common.navigation.OldNavigationRoute
import com.renmero.mobile.android.core.common.navigation.OldNavigator
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.lib.home.navigation.HomeFragmentParams

class SlotBookingToHomeNavigator : ChildNavigator {
    override fun canNavigate(route: OldNavigationRoute) = route is OldNavigationRoute.SlotBookingToHome

    override fun navigate(params: OldNavigator.NavigationParams) {
        // The as? cast yields null for any other argument type, and "extraBookedSlot" is then
        // still written, holding null.
        val homeFragmentParams = params.arguments as? HomeFragmentParams
        val extras = Bundle().apply {
            putParcelable("extraBookedSlot", homeFragmentParams?.bookedSlot)
        }
        // A null or non-Activity host makes this cast throw.
        val activity = params.activity as Activity
        MainActivity.start(activity, com.appsflyer.R.id.home, extras)
    }
}
