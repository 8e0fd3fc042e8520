package com.renmero.mobile.android.core.common.navigation

/**
 * The routes of the older navigation: each [ChildNavigator] claims the routes it handles in
 * [ChildNavigator.canNavigate].
 */
sealed class OldNavigationRoute {
    object SlotBookingToHome : OldNavigationRoute()
    object SlotBookingToCheckoutWalk : OldNavigationRoute()
    object SlotConfirmationNavigator : OldNavigationRoute()
    object AppRestart : OldNavigationRoute()
    object DeveloperOptionsToServerSettings : OldNavigationRoute()
    object ListDialog : OldNavigationRoute()
    object ListDetail : OldNavigationRoute()
    object ListActions : OldNavigationRoute()
}
