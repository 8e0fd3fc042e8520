/*
 * Carries what slot confirmation needs after booking: the booking response, the chosen delivery
 * address, checkout and edit flags, and an optional result launcher. Routing always goes to
 * SlotConfirmNavigationDestination.INSTANCE.
 */
package com.renmero.mobile.android.lib.slot.slotconfirm.navigation

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

/**
 * No field has a default, so every caller must pass all seven.
 */
data class SlotConfirmationParams(
    val activity: Activity,
    val bookSlotResponse: BookSlotResponse,
    val isCheckingOut: Boolean,
    val isEditingOrder: Boolean,
    val shippingGroup: ShippingGroupData?,
    val selectedAddress: DeliveryAddress,
    val resultLauncher: ActivityResultLauncher<*>?,
) : Navigator.Route {

    override val destination: Navigator.Destination
        get() = SlotConfirmNavigationDestination.INSTANCE
}
