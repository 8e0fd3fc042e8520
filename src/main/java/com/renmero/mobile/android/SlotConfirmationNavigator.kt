/*
 * Handles the slot-confirmation route by starting SlotHostActivity. Fields are copied one by one
 * from SlotConfirmationParams into SlotConfirmationFragmentArgs, which are then converted to the
 * bundle that createIntent receives.
 */
package com.renmero.mobile.android

import com.renmero.mobile.android.core.common.navigation.ChildNavigator
import com.renmero.mobile.android.core.common.navigation.OldNavigationRoute
import com.renmero.mobile.android.core.common.navigation.OldNavigator
import com.renmero.mobile.android.feature.slotconfirmation.SlotHostActivity
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragmentArgs
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams

class SlotConfirmationNavigator : ChildNavigator {
    override fun canNavigate(route: OldNavigationRoute) = route is OldNavigationRoute.SlotConfirmationNavigator

    override fun navigate(params: OldNavigator.NavigationParams) {
        // A missing activity fails at once with IllegalArgumentException, before any arguments are
        // read.
        val activity = requireNotNull(params.activity)
        // Wrong or null arguments raise IllegalStateException with this message rather than a
        // ClassCastException.
        val slotConfirmationParams = params.arguments as? SlotConfirmationParams
            ?: error("arguments should be type of SlotConfirmationParams")

        // The result of toBundle is forced with !!, so a null bundle throws NullPointerException
        // before startActivity runs.
        activity.startActivity(
            SlotHostActivity.createIntent(
                context = activity,
                build = SlotConfirmationFragmentArgs(
                    isCheckingOut = slotConfirmationParams.isCheckingOut,
                    bookSlotResponse = slotConfirmationParams.bookSlotResponse,
                    isEditingOrder = slotConfirmationParams.isEditingOrder,
                    shippingGroup = slotConfirmationParams.shippingGroup,
                    selectedAddress = slotConfirmationParams.selectedAddress
                ).toBundle()!!
            )
        )
    }
}
