package com.renmero.mobile.android.lib.slot.deliverychannel.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

/**
 * The route to choosing the delivery channel before a slot is booked: the activity it starts from, the basket's
 * shipping group and the booking flags. Its destination is [DeliveryChannelRoute].
 */
data class DeliveryChannelParams(
    val activity: Activity,
    val basketShippingGroup: ShippingGroupData?,
    val checkoutWalk: Boolean,
    val isEditingOrder: Boolean = false,
) : Navigator.Route {
    override val destination: Navigator.Destination get() = DeliveryChannelRoute
}
