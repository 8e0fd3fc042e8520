/*
 * Reports whether entered field values differ from the titles the form's fields were built with; a
 * form with no fields never reports a change.
 */
package com.renmero.mobile.android.feature.contactdetails.domain

import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import javax.inject.Inject

class FormChangeDetector @Inject constructor() {

    fun hasChangedFields(form: Form, values: Map<String, DynamicFieldState>): Boolean {
        val allFields = form.allFields.associateBy { it.id }
        if (allFields.isEmpty()) return false

        // A field id absent from the form gives a null title, which never equals the non-null
        // input, so it counts as a change.
        return values.any { (fieldId, value) -> allFields[fieldId]?.title != value.inputValue }
    }
}
