package com.renmero.mobile.android.feature.deliverychannel.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.slot.navigation.DeliveryMethodSelectorNavigator
import com.renmero.mobile.android.lib.slot.deliverychannel.navigation.DeliveryChannelParams
import javax.inject.Inject

/**
 * The delivery channel route (the user details check's next step when the delivery method selector is on): opens the
 * built delivery method selector, which reads the same shipping group and booking flags.
 */
class DeliveryChannelNavigator @Inject constructor() : Navigator {
    override fun navigate(route: Navigator.Route) {
        val params = route as DeliveryChannelParams
        DeliveryMethodSelectorNavigator().open(params.activity, params.basketShippingGroup, params.checkoutWalk, params.isEditingOrder)
    }
}
