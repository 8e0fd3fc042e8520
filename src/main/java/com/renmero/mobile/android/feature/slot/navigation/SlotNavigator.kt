/*
 * Opens the slot screen, destination R.id.slotContainer, with a bundle built by createArguments.
 * When a Fragment is passed as navController, navigation goes through that fragment's
 * NavController; otherwise it goes through MainNavigator from the host activity. In both paths
 * finishCurrent removes the current screen first, either by popping the back stack or by finishing
 * the host.
 */
package com.renmero.mobile.android.feature.slot.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.util.navigation.NavSafe
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.LocalDate
import javax.inject.Inject

class SlotNavigator @Inject constructor(
    private val navigator: MainNavigator
) {

    @Suppress("LongParameterList")
    fun open(
        host: Activity,
        checkoutWalk: Boolean,
        editingOrder: Boolean,
        shippingGroupData: ShippingGroupData?,
        deliveryMethod: DeliveryMethod?,
        bookSlotDestination: BookSlotDestination?,
        date: LocalDate? = null,
        finishCurrent: Boolean,
        navController: Fragment?,
        fromDeliverySelector: Boolean = false,
        notifyCheckoutSummaryOnFinish: Boolean
    ) {
        val bundle = createArguments(
            checkoutWalk,
            editingOrder,
            shippingGroupData,
            deliveryMethod,
            bookSlotDestination,
            date,
            fromDeliverySelector,
            notifyCheckoutSummaryOnFinish
        )
        if (navController != null) {
            // The Fragment named navController is used only to look up its NavController, and
            // findNavController throws if that fragment is not inside a navigation host.
            val navControllerNew = androidx.navigation.fragment.NavHostFragment.findNavController(navController)
            // Popping before navigating makes the slot screen replace the current destination
            // instead of stacking on top of it.
            if (finishCurrent) navControllerNew.popBackStack()
            NavSafe.navigateSafelyWithArgs(navControllerNew, navController, R.id.slotContainer, bundle)
        } else {
            // finish only schedules the activity to close, so host can still start the main
            // navigation on the next line.
            if (finishCurrent) host.finish()
            navigator.navigateToMain(host, R.id.slotContainer, bundle, false)
        }
    }

    /**
     * Maps each parameter to a fixed key. bundleOf keeps null values as null entries rather than
     * dropping them, so the default date still leaves an extraDate entry.
     */
    @Suppress("LongParameterList")
    fun createArguments(
        checkoutWalk: Boolean,
        editingOrder: Boolean,
        shippingGroupData: ShippingGroupData?,
        deliveryMethod: DeliveryMethod?,
        bookSlotDestination: BookSlotDestination?,
        date: LocalDate? = null,
        fromDeliverySelector: Boolean = false,
        notifyCheckoutSummaryOnFinish: Boolean
    ) = bundleOf(
        "key_book_slot_destination" to bookSlotDestination,
        "extraDate" to date,
        "key_checkout_walk" to checkoutWalk,
        "key_editing_order" to editingOrder,
        "extraShippingGroup" to shippingGroupData,
        "extraDeliveryMethod" to deliveryMethod,
        "extraFromDeliverySelector" to fromDeliverySelector,
        "extraNotifyCheckoutSummaryOnFinish" to notifyCheckoutSummaryOnFinish
    )

    companion object {
        /** Stability flags that compiled callers read (TARGET_ID); the class holds no mutable state. */
        const val FLAGS: Int = 0
    }
}
