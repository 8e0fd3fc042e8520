/*
 * Adapts CarriersViewModel.onAddressSelected into a (DeliveryLocation) -> Unit function that
 * passes each location straight through.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

class AddressSelectedReference(private val receiver: CarriersViewModel) : (DeliveryLocation) -> Unit {

    override fun invoke(location: DeliveryLocation) { receiver.onAddressSelected(location) }
}
