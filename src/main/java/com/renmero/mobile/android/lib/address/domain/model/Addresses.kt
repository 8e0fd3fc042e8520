/*
 * Groups delivery locations into deliverable and undeliverable lists.
 */
package com.renmero.mobile.android.lib.address.domain.model

data class Addresses(
    val deliverable: List<DeliveryLocation>,
    val undeliverable: List<DeliveryLocation>,
)
