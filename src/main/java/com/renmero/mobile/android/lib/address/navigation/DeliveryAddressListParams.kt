package com.renmero.mobile.android.lib.address.navigation

import androidx.fragment.app.w0
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Carries only the starting w0; the destination is fixed for every instance.
 */
data class DeliveryAddressListParams(val fromFragment: w0) : Navigator.Route {
    override val destination = ConfirmAddressDestination
}
