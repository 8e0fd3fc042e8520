package com.renmero.mobile.android.lib.checkout.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route to the checkout summary. Only the activity and the booked slot (which may be null) are
 * passed by every caller; popUpToId is a destination id to pop back to before navigating.
 */
class CheckoutSummaryParams(
    context: Activity,
    val bookedSlot: BookedSlot?,
    val minThresholdChanged: Boolean = false,
    val previousNavigationStep: PreviousNavigationStep? = null,
    val isContactDetails: Boolean = false,
    val fragment: Fragment? = null,
    val popUpToId: Int? = null,
) : Navigator.Route {

    val activity: Activity = context

    override val destination: Navigator.Destination
        get() = CheckoutSummaryRoute.INSTANCE

    enum class PreviousNavigationStep { BASKET, SLOT_BOOKING }
}
