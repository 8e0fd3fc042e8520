/*
 * The closed set of events for the address list screen, so a when over them can be exhaustive.
 * They cover navigation to the basket, deeplinks with extra parameters, two add-address variants,
 * an add-address error and showing an address's details.
 */
package com.renmero.mobile.android.feature.address.book.ui.list

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.lib.address.domain.AddressFlow

sealed interface AddressListEvent {
    data object NavigateToBasket : AddressListEvent

    data class LaunchDeeplink(
        val uri: Uri,
        val extraParams: Map<String, Any>,
    ) : AddressListEvent

    data class ShowAddAddressOld(val name: String, val candidateId: String) : AddressListEvent

    data object AddAddressError : AddressListEvent

    data class ShowAddAddress(val addressFlow: AddressFlow) : AddressListEvent

    data class ShowAddressDetail(val address: DeliveryAddress) : AddressListEvent
}
