package com.renmero.mobile.android.feature.contactdetails.domain.model

/**
 * One field of a contact details form. The validator reports only the first failing rule's message.
 */
interface ContactDetailsForm {
    val id: String

    val title: String

    /**
     * Validation rules for this field.
     */
    val fields: List<ValidationRule>
}
