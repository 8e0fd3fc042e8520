/*
 * Pairs a validation field with its optional error message.
 */
package com.renmero.mobile.android.feature.address.book.domain.model

internal data class ValidationFailedText(
    val fieldId: ValidationField,
    val message: String?,
)
