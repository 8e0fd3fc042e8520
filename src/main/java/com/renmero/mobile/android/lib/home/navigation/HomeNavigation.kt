/*
 * Routes to the home destination from either an activity or a fragment, optionally passing a
 * booked slot and a flag for a changed minimum checkout threshold, which defaults to false.
 */
package com.renmero.mobile.android.lib.home.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.Navigator

sealed class HomeNavigation : Navigator.Route {
    /**
     * A getter, so both subclasses resolve to HomeNavigationEntry.INSTANCE each time it is read.
     */
    override val destination: Navigator.Destination
        get() = HomeNavigationEntry.INSTANCE

    data class FromActivity(
        val activity: Activity,
        val bookedSlot: BookedSlot? = null,
        val minimumCheckoutThresholdChanged: Boolean = false,
    ) : HomeNavigation()

    data class FromFragment(
        val fragment: Fragment,
        val bookedSlot: BookedSlot? = null,
        val minimumCheckoutThresholdChanged: Boolean = false,
    ) : HomeNavigation()
}
