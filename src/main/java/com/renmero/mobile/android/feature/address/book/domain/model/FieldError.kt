package com.renmero.mobile.android.feature.address.book.domain.model

/**
 * One invalid field of an address form, as the server reported it: its id and its message.
 */
data class FieldError(
    val fieldId: String,
    val message: String,
)
