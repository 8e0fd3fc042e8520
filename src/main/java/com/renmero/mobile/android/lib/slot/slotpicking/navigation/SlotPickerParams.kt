package com.renmero.mobile.android.lib.slot.slotpicking.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

/**
 * Route to the slot picker for [address] and [deliveryMethod] (within [shippingGroup], when one is given), opened
 * from [activity] for the page [pageId]; the picker books for the checkout when [isCheckingOut], for the order being
 * edited when [isEditingOrder].
 */
class SlotPickerParams(
    val activity: Activity,
    val address: DeliveryAddress,
    val deliveryMethod: DeliveryMethod,
    val pageId: PageId,
    val shippingGroup: ShippingGroupData? = null,
    val isCheckingOut: Boolean = false,
    val isEditingOrder: Boolean = false,
) : Navigator.Route {

    override val destination: Navigator.Destination
        get() = SlotPickerRoute
}
