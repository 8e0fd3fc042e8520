/*
 * Turns a field-validation failure into a RefundException that carries the server's message for
 * one selected item's reason note. Any other error is returned unchanged.
 */
package com.renmero.mobile.android.feature.refund.data

import com.renmero.mobile.android.feature.refund.domain.RefundException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.FieldValidationException

class RefundErrorMapper @javax.inject.Inject constructor() {

    fun mapReasonNoteError(throwable: Throwable, selectedItemsIndex: Int): Throwable {
        if (throwable !is FieldValidationException) return throwable

        // For example, index 2 gives the field id selectedItems[2].reasonNote.
        val fieldId = "selectedItems[%d].reasonNote".format(selectedItemsIndex)
        val validationError = throwable.fields
            ?.firstOrNull { it.fieldId == fieldId }
            ?.errorMessage
            .takeIf { !it.isNullOrEmpty() }

        // A missing field or an empty message falls back to the original throwable.
        return validationError?.let(::RefundException) ?: throwable
    }
}
