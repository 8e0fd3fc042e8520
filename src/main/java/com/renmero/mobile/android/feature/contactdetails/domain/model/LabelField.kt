/*
 * A display field whose value and validation rules back the form's title and rule list.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

internal data class LabelField(
    val fieldId: String,
    val hint: CharSequence?,
    val value: String?,
    val validations: List<ValidationRule>,
) : ContactDetailsForm {

    override val id = fieldId

    /**
     * A null value gives an empty title.
     */
    override val title = value.orEmpty()

    override val fields = validations
}
