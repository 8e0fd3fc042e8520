package com.renmero.mobile.android.feature.addresslist.delivery

import com.renmero.mobile.android.lib.address.domain.AddressFlow

/**
 * Where the delivery address picker sends the customer next: the postcode search, the address
 * search of the given flow or the address list; UnavailableAddress when the picked address is not
 * deliverable.
 */
sealed class DeliveryAddressEvent {
    object PostcodeSearch : DeliveryAddressEvent()

    data class AddressSearch(val addressFlow: AddressFlow) : DeliveryAddressEvent()

    object AddressList : DeliveryAddressEvent()

    object UnavailableAddress : DeliveryAddressEvent()
}
