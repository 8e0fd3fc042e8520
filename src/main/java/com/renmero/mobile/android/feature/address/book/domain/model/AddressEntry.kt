package com.renmero.mobile.android.feature.address.book.domain.model

/**
 * One filled-in field of an address form: the field's id and the value entered for it.
 */
data class AddressEntry(
    val fieldId: String,
    val value: String,
)
