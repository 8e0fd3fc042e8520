/*
 * Describes a navigation request to slot booking: the caller's activity and optional fragment, the
 * basket shipping group, and flags for checkout, order editing and finishing. As a Navigator.Route
 * it always resolves to SlotNavigationDestination.INSTANCE.
 */
package com.renmero.mobile.android.lib.slot.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.LocalDate

/**
 * Only activity, shippingGroup and checkoutWalk must be given; every other field defaults to false
 * or null.
 */
data class BookSlotParams(
    val activity: Activity,
    val shippingGroup: ShippingGroupData?,
    val checkoutWalk: Boolean,
    val isEditingOrder: Boolean = false,
    val fromDeliveryMethodSelector: Boolean = false,
    val selectedDeliveryMethod: DeliveryMethod? = null,
    val destinationOverride: BookSlotDestination? = null,
    val date: LocalDate? = null,
    val shouldSkipLastEntry: Boolean = false,
    val fragment: Fragment? = null,
    val shouldNotifyCheckoutSummaryOnFinish: Boolean = false,
) : Navigator.Route {

    /**
     * The empty companion gives companion extension functions a target.
     */
    companion object {}

    override val destination: Navigator.Destination
        get() = SlotNavigationDestination.INSTANCE
}
