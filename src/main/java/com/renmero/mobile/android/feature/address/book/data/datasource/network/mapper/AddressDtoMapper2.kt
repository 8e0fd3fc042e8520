/*
 * Builds UI form fields from a dynamic form section returned by the network and attaches
 * validators to each one. A required field gets a non-blank check with a shared resource message,
 * followed by one pattern check per server-supplied validation rule.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.NonBlankOption
import com.renmero.mobile.android.core.ui.PatternValidator
import com.renmero.mobile.android.core.ui.SelectionOption
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormFieldDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormFieldValidationDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormSectionDto

internal class AddressDtoMapper2 @Inject constructor(
    private val resources: Resources,
) {

    /**
     * A missing value or title becomes an empty string, a missing required flag means optional,
     * and a missing isOn flag leaves the field enabled.
     */
    fun mapAddresses(section: DynamicFormSectionDto): List<FormField> =
        section.fields.map {
            FormField(
                fieldId = it.fieldId,
                fieldValue = it.value ?: "",
                fieldLabel = it.title ?: "",
                validations = buildWarnings(it),
                isRequired = it.isRequired ?: false,
                isEnabled = it.isOn ?: true,
            )
        }

    /**
     * A null regex or error message is passed on as an empty string.
     */
    fun mapText(rules: DynamicFormFieldValidationDto): SelectionOption =
        PatternValidator(
            rules.regex.orEmpty(),
            rules.errorMessage.orEmpty(),
        )

    /**
     * The non-blank check comes first, then the rules in server order. For example, a required
     * field with two rules yields three validators.
     */
    fun buildWarnings(field: DynamicFormFieldDto): List<SelectionOption> {
        val warnings = mutableListOf<SelectionOption>()
        if (field.isRequired == true) {
            warnings += NonBlankOption(resources.getString(ResourceIds.requiredFieldMessage))
        }

        field.validations?.let { list ->
            warnings += list.map { rules ->
                mapText(rules)
            }
        }

        return warnings
    }
}
