/*
 * Defines navigation routes for each incentive entry point; each route holds its Android host (an
 * activity or a fragment) and fixes its source tag.
 */
package com.renmero.mobile.android.lib.notificationsincentive.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

sealed class IncentiveNavigation(val source: NavigationIncentiveSource) : Navigator.Route {
    data class Authentication(val activity: Activity) : IncentiveNavigation(NavigationIncentiveSource.Authentication)
    data class Launch(val fragment: Fragment) : IncentiveNavigation(NavigationIncentiveSource.Launch)
    data class Checkout(val activity: Activity) : IncentiveNavigation(NavigationIncentiveSource.Checkout)

    /**
     * This getter runs on each access, so every subclass resolves to the same shared default
     * destination.
     */
    override val destination: Navigator.Destination get() = DefaultIncentiveDestination.INSTANCE
}
