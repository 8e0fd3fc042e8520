/*
 * A dropdown field with option strings whose value backs the title and whose rules back the rule
 * list.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

internal data class SelectField(
    val fieldId: String,
    val options: List<String>,
    val titleText: String?,
    val value: String?,
    val validations: List<ValidationRule>,
    val readOnly: Boolean,
    val required: Boolean,
) : ContactDetailsForm {

    override val id = fieldId

    override val fields = validations

    /**
     * A null value gives an empty title, which change detection compares against the input.
     */
    override val title = value.orEmpty()

    val isReadOnly = readOnly

    val isRequired = required

    /**
     * This prints titleText as "title" and uses the raw readOnly and required flags.
     */
    override fun toString(): String =
        "SelectField(fieldId=$fieldId, options=$options, title=$titleText, value=$value, validations=$validations, isReadOnly=$readOnly, isRequired=$required)"
}
