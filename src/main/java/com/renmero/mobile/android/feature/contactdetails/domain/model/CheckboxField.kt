/*
 * A checkbox form field that carries no validation rules and exposes its checked state as text.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

internal data class CheckboxField(
    val fieldId: String,
    val titleText: CharSequence?,
    val description: CharSequence?,
    val checked: Boolean,
    val readOnly: Boolean,
) : ContactDetailsForm {

    override val id = fieldId

    override val fields: List<ValidationRule> = emptyList()

    /**
     * The title is "true" or "false", so a typed value of "false" against a checked box reads as
     * changed.
     */
    override val title: String = checked.toString()

    val isReadOnly = readOnly

    /**
     * This prints titleText under the label "title".
     */
    override fun toString(): String =
        "CheckboxField(fieldId=$fieldId, title=$titleText, description=$description, checked=$checked, isReadOnly=$readOnly)"
}
