/*
 * Route that pairs a Fragment with a delivery address.
 */
package com.renmero.mobile.android.lib.address.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.navigation.Navigator

data class AddressDetailsParams(
    val fragment: Fragment,
    val address: DeliveryAddress
) : Navigator.Route {
    /**
     * As a getter, the destination is read on each access rather than stored in the instance.
     */
    override val destination get() = DeliveryOptionsDestination.INSTANCE
}
