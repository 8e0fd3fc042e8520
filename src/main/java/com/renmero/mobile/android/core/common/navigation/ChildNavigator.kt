package com.renmero.mobile.android.core.common.navigation

/**
 * One navigator of the [OldShoppingNavigator] set: it navigates the routes it claims.
 */
interface ChildNavigator {

    fun canNavigate(route: OldNavigationRoute): Boolean

    fun navigate(params: OldNavigator.NavigationParams)
}
