package com.renmero.mobile.android.feature.contactdetails.data.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.contactdetails.data.network.dto.DynamicFormErrorResultDto
import com.renmero.mobile.android.feature.contactdetails.domain.model.CheckboxField
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsErrorException
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsValidationException
import com.renmero.mobile.android.feature.contactdetails.domain.model.FieldValidator
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormField
import com.renmero.mobile.android.feature.contactdetails.domain.model.LabelField
import com.renmero.mobile.android.feature.contactdetails.domain.model.PhoneField
import com.renmero.mobile.android.feature.contactdetails.domain.model.Section
import com.renmero.mobile.android.feature.contactdetails.domain.model.SelectField
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField
import com.renmero.mobile.android.feature.contactdetails.dynamic.ContactDetailsTextFormatter
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFieldDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFieldValidatorDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicSectionDto
import retrofit2.Response

public class ContactDetailsMapper(
    private val fieldFactory: ContactDetailsTextFormatter,
    private val resources: Resources,
) {
    /**
     * Empty form titles become null, as do empty section titles.
     */
    public fun mapForm(form: DynamicFormDto): Form = Form(
        form.sections.map { mapSection(it) },
        nullIfEmpty(form.title),
    )

    /**
     * If the error body does not parse as DynamicFormErrorResultDto, the original ApiException is
     * returned unchanged. Otherwise a missing errorMessage becomes an empty string.
     */
    public fun mapError(exception: ApiException): Throwable {
        val errorDto = exception.parseErrorBody(DynamicFormErrorResultDto.serializer())
            ?: return exception

        return ContactDetailsValidationException(
            formMessage = errorDto.errorMessage.orEmpty(),
            formFieldsErrors = mapErrorFields(errorDto),
        )
    }

    /**
     * A null result means the server answered 204 with no form.
     */
    public fun mapFormResponse(response: Response<DynamicFormDto>): Form? {
        val form = extractBody(response) ?: return null
        return mapForm(form)
    }

    public fun CompletedForm.toRequestBody(): DynamicCompletedFormDto = DynamicCompletedFormDto(
        fields.map { DynamicCompletedFormDto.FieldValue(it.id, it.value) },
    )

    /**
     * A missing id falls back to "unknown", so several such fields can share one id. The
     * description is shown as body text, not merged into the label.
     */
    public fun mapCheckboxField(field: DynamicFieldDto): FormField = CheckboxField(
        field.id ?: "unknown",
        fieldFactory.formatLabel(field.label, null),
        fieldFactory.formatText(field.description),
        field.checked,
        field.editable,
    )

    public fun mapLabelField(field: DynamicFieldDto): FormField = LabelField(
        field.id ?: "unknown",
        fieldFactory.formatLabel(field.label, field.description),
        field.value,
        field.validators.mapNotNull { mapValidator(it) },
    )

    /**
     * The required validator, when present, comes before the server-sent validators.
     */
    public fun mapPhoneField(field: DynamicFieldDto): FormField = PhoneField(
        field.id ?: "unknown",
        fieldFactory.formatInputLabel(field.label, field.description),
        fieldFactory.formatText(field.hint),
        field.value,
        requiredValidators(field) + field.validators.mapNotNull { mapValidator(it) },
        field.editable,
        field.required,
    )

    public fun mapSelectField(field: DynamicFieldDto): FormField = SelectField(
        field.id ?: "unknown",
        field.options,
        nullIfEmpty(field.label),
        field.value,
        requiredValidators(field) + field.validators.mapNotNull { mapValidator(it) },
        field.editable,
        field.required,
    )

    public fun mapTextField(field: DynamicFieldDto): FormField = TextField(
        field.id ?: "unknown",
        fieldFactory.formatInputLabel(field.label, field.description),
        fieldFactory.formatText(field.hint),
        field.value,
        requiredValidators(field) + field.validators.mapNotNull { mapValidator(it) },
        field.editable,
        field.required,
    )

    /**
     * Both null and "" yield null; whitespace-only strings are kept.
     */
    public fun nullIfEmpty(value: String?): String? {
        if (value != null && value.length != 0) {
            return value
        }
        return null
    }

    /**
     * Example: "  " fails and " a " passes. (?s) lets . span newlines, so multi-line input also
     * passes.
     */
    public fun requiredValidators(field: DynamicFieldDto): List<FieldValidator> {
        if (!field.required) {
            return emptyList()
        }
        // Requires at least one non-whitespace character.
        return listOf(FieldValidator("(?s).*\\S.*", resources.getString(ResourceIds.requiredFieldError)))
    }

    /**
     * A 200 with no body throws IllegalStateException. Any status other than 200, 204 and 401
     * throws, including other 2xx codes.
     */
    public fun extractBody(response: Response<DynamicFormDto>): DynamicFormDto? =
        when (response.code()) {
            200 -> response.body() ?: error("Response body is null")
            204 -> null
            401 -> throw ContactDetailsErrorException("Auth token required")
            else -> throw RuntimeException("Unexpected status code: ${response.code()}")
        }

    /**
     * An unrecognised type throws, so one bad field fails mapping of the whole form.
     */
    public fun mapField(field: DynamicFieldDto): FormField =
        when (field.type) {
            "select" -> mapSelectField(field)
            "tel" -> mapPhoneField(field)
            "text" -> mapTextField(field)
            "label" -> mapLabelField(field)
            "checkbox" -> mapCheckboxField(field)
            else -> throw RuntimeException("Unknown dynamic field type: ${field.type}")
        }

    /**
     * Entries lacking a field or message are dropped; a repeated field keeps the last message.
     */
    public fun mapErrorFields(errorDto: DynamicFormErrorResultDto): Map<String, String> {
        if (errorDto.fieldErrors == null) {
            return emptyMap()
        }
        return buildMap {
            for (fieldError in errorDto.fieldErrors!!) {
                val field = fieldError.field
                val message = fieldError.message
                if (field != null && message != null) {
                    put(field, message)
                }
            }
        }
    }

    public fun mapSection(section: DynamicSectionDto): Section = Section(
        section.fields.map { mapField(it) },
        nullIfEmpty(section.title),
    )

    /**
     * A validator missing its regex or message is skipped rather than failing the field.
     */
    public fun mapValidator(validator: DynamicFieldValidatorDto): FieldValidator? {
        val regex = validator.regex ?: return null
        val message = validator.message ?: return null
        return FieldValidator(regex, message)
    }

    public companion object
}
