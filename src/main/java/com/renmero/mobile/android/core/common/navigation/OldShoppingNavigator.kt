/*
 * Picks the first ChildNavigator in the injected set whose canNavigate accepts the route and hands
 * it the params; with no match it only logs an error.
 */
package com.renmero.mobile.android.core.common.navigation

import javax.inject.Inject
import timber.log.Timber

/**
 * Hands each navigation to the first registered [ChildNavigator] that claims its route.
 */
class OldShoppingNavigator @Inject constructor(
    private val navigators: Set<@JvmSuppressWildcards ChildNavigator>,
) : OldNavigator {

    override fun navigate(params: OldNavigator.NavigationParams) {
        // The set's iteration order decides which navigator wins when several accept a route.
        val navigator = navigators.firstOrNull { it.canNavigate(params.route) }
        if (navigator != null) {
            navigator.navigate(params)
        } else {
            Timber.e("No navigator found for route %s", params.route)
        }
    }

    fun navigateTo(params: OldNavigator.NavigationParams) = navigate(params)
}
