/*
 * Describes a navigation route to the cow destination, carrying the launching activity and
 * optional fragment, page-view source, source event id, booked slot and an enabled flag.
 */
package com.renmero.mobile.android.lib.cow.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

internal class CowNavigationParams(
    val activity: Activity,
    val source: PageViewEvent.Source?,
    val sourceEventId: UUID?,
    val slot: BookedSlot? = null,
    val enabled: Boolean = false,
    val fragment: Fragment? = null,
) : Navigator.Route {
    /**
     * Every instance routes to the shared CowDestination.INSTANCE, whatever its parameters.
     */
    override val destination = CowDestination.INSTANCE
}
