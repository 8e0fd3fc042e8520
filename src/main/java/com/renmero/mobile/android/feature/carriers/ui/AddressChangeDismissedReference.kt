/*
 * Wraps CarriersViewModel.onAddressChangeDismissed as a function value taking a DeliveryMethod,
 * forwarding each call unchanged.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod

class AddressChangeDismissedReference(private val receiver: CarriersViewModel) : (DeliveryMethod) -> Unit {

    override fun invoke(deliveryMethod: DeliveryMethod) { receiver.onAddressChangeDismissed(deliveryMethod) }
}
