package com.renmero.mobile.android

import com.renmero.mobile.android.core.common.navigation.ChildNavigator
import com.renmero.mobile.android.core.common.navigation.OldNavigationRoute
import com.renmero.mobile.android.core.common.navigation.OldNavigator
import com.renmero.mobile.android.feature.booking.ui.SlotHostActivity
import com.renmero.mobile.android.feature.booking.ui.SlotHostActivityArgs
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams

class SlotConfirmationNavigator : ChildNavigator {
    override fun canNavigate(route: OldNavigationRoute) = route is OldNavigationRoute.SlotConfirmationNavigator

    override fun navigate(params: OldNavigator.NavigationParams) {
        // Fails fast: a missing activity throws IllegalArgumentException, and arguments of another
        // type throw IllegalStateException.
        val activity = requireNotNull(params.activity)
        val slotConfirmationParams = params.arguments as? SlotConfirmationParams
            ?: error("arguments should be type of SlotConfirmationParams")

        // SlotHostActivity.start returns an intent rather than launching it, so the navigator
        // starts it here, with the arguments packed by toBundle.
        activity.startActivity(
            SlotHostActivity.start(
                context = activity,
                params = SlotHostActivityArgs(
                    checkingOut = slotConfirmationParams.checkingOut,
                    bookSlotResponse = slotConfirmationParams.bookSlotResponse,
                    editingOrder = slotConfirmationParams.editingOrder,
                    shippingGroupData = slotConfirmationParams.shippingGroup,
                    selectedAddress = slotConfirmationParams.selectedAddress
                ).toBundle()
            )
        )
    }
}
