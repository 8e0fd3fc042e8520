package com.renmero.mobile.android.feature.address.delivery.domain.model

/**
 * One field of an address form that the server rejected: the field's id and the value to select
 * on it.
 */
data class AddressField(
    val fieldId: String,
    val value: String,
)
