/*
 * A phone input field whose id, rules and value back the form's contract, with read-only and
 * required flags.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

internal data class PhoneField(
    val fieldId: String,
    val hint: CharSequence?,
    val placeholder: CharSequence?,
    val value: String?,
    val validations: List<ValidationRule>,
    val isReadOnly: Boolean,
    val isRequired: Boolean,
) : ContactDetailsForm {

    override val id = fieldId

    override val fields = validations

    /**
     * A null value becomes an empty title, so an empty input matches it.
     */
    override val title = value.orEmpty()
}
