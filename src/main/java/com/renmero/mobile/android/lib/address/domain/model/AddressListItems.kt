package com.renmero.mobile.android.lib.address.domain.model

/**
 * The delivery address list's items: the addresses deliverable in the current region, then the
 * others, each in the given order.
 */
fun toAddressListItems(locations: List<DeliveryLocation>): Addresses {
    val (deliverable, undeliverable) = locations.partition { it.deliveryLocationAddress.deliverableInCurrentRegion }
    return Addresses(deliverable, undeliverable)
}
