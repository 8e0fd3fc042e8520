package com.renmero.mobile.android.lib.address.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Carries only the starting Fragment; the destination is fixed for every instance.
 */
data class DeliveryAddressListParams(val fromFragment: Fragment) : Navigator.Route {
    override val destination = ConfirmAddressDestination.INSTANCE
}
