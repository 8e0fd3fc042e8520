/*
 * Routes carry a destination; navigators are registered per destination class.
 */
package com.renmero.mobile.android.core.common.navigation

interface Navigator {

    interface Destination

    interface Route {
        val destination: Destination
    }

    fun navigate(route: Route)
}
