/*
 * Exposes CarriersViewModel.applySelectedAddress as a (DeliveryLocation) -> Unit function,
 * delegating each invocation directly to the view model.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

class ApplySelectedAddressReference(private val receiver: CarriersViewModel) : (DeliveryLocation) -> Unit {

    override fun invoke(location: DeliveryLocation) { receiver.applySelectedAddress(location) }
}
