/*
 * Carries the arguments for opening order details; as a Navigator.Route it sends the navigator to
 * the shared OrderDetailsNavigationEntry.INSTANCE whatever the field values are.
 */
package com.renmero.mobile.android.lib.order.details.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

/**
 * Only fragment, orderRef and isExternal must be given; the page-view id, source and navOptions
 * default to null.
 */
data class OrderDetailsParams(
    val fragment: Fragment,
    val orderRef: String,
    val isExternal: Boolean,
    val sourcePageViewId: UUID? = null,
    val source: PageViewEvent.Source? = null,
    val navOptions: NavOptions? = null,
) : Navigator.Route {

    override val destination: Navigator.Destination get() = OrderDetailsNavigationEntry.INSTANCE
}
