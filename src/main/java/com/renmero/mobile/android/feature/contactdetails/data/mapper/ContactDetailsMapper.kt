/*
 * Converts the server's dynamic form DTOs into domain Form, Section and field models, and converts
 * completed forms and error bodies for the other direction. mapFormResponse first checks the HTTP
 * status through extractBody. mapForm then walks the sections, and mapSection sends each field by
 * its type string to one of five field builders. Text, phone and select fields put a
 * required-field rule from requiredValidators ahead of the server's regex rules, while label
 * fields get only server rules and checkboxes get none. Titles and placeholders pass through the
 * injected text formatter, and empty titles become null.
 */
package com.renmero.mobile.android.feature.contactdetails.data.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.contactdetails.data.network.dto.DynamicFormErrorResultDto
import com.renmero.mobile.android.feature.contactdetails.domain.model.CheckboxField
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsErrorException
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsValidationException
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.domain.model.LabelField
import com.renmero.mobile.android.feature.contactdetails.domain.model.PhoneField
import com.renmero.mobile.android.feature.contactdetails.domain.model.Section
import com.renmero.mobile.android.feature.contactdetails.domain.model.SelectField
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField
import com.renmero.mobile.android.feature.contactdetails.domain.model.ValidationRule
import com.renmero.mobile.android.feature.contactdetails.dynamic.ContactDetailsTextFormatter
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFieldDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFieldValidatorDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicSectionDto
import java.net.HttpURLConnection
import retrofit2.Response

public class ContactDetailsMapper(
    private val fieldFactory: ContactDetailsTextFormatter,
    private val resources: Resources,
) {
    /**
     * Section and field order is kept. A single unknown field type throws from mapField, so the
     * whole form fails to map.
     */
    public fun mapForm(form: DynamicFormDto): Form = Form(
        form.sections.map { mapSection(it) },
        nullIfEmpty(form.title),
    )

    /**
     * When parseErrorBody yields null, the original ApiException is returned unchanged. Otherwise
     * the message becomes an empty string if it is absent, and the per-field errors are wrapped in
     * a validation exception.
     */
    public fun mapError(exception: ApiException): Throwable {
        val errorDto = exception.parseErrorBody(DynamicFormErrorResultDto.serializer()) as DynamicFormErrorResultDto?
            ?: return exception

        return ContactDetailsValidationException(
            errorDto.errorMessage.orEmpty(),
            mapErrorFields(errorDto),
        )
    }

    /**
     * A null result means the server answered 204 with no form. Any status other than 200 or 204
     * throws inside extractBody.
     */
    public fun mapFormResponse(response: Response<DynamicFormDto>): Form? {
        val form = extractBody(response) ?: return null
        return mapForm(form)
    }

    /**
     * This is a member extension, so callers need the mapper in scope, for example with(mapper) {
     * form.toRequestBody() }. Field ids, values and order are copied as they are.
     */
    public fun CompletedForm.toRequestBody(): DynamicCompletedFormDto = DynamicCompletedFormDto(
        fields.map { DynamicCompletedFormDto.FieldDto(it.id, it.value) },
    )

    /**
     * A missing field id falls back to "unknown", here and in every other builder, so several
     * fields without ids end up sharing one id. Checkboxes get no validation rules.
     */
    public fun mapCheckboxField(field: DynamicFieldDto): ContactDetailsForm = CheckboxField(
        field.fieldId ?: "unknown",
        fieldFactory.buildText(field.title, null),
        fieldFactory.formatSingleText(field.description),
        field.isOn,
        field.isReadOnly,
    )

    /**
     * Labels combine title and description into one text and carry only server rules, with no
     * required rule and no read-only flag.
     */
    public fun mapLabelField(field: DynamicFieldDto): ContactDetailsForm = LabelField(
        field.fieldId ?: "unknown",
        fieldFactory.buildText(field.title, field.description),
        field.value,
        field.validations.mapNotNull { mapValidator(it) },
    )

    public fun mapPhoneField(field: DynamicFieldDto): ContactDetailsForm = PhoneField(
        field.fieldId ?: "unknown",
        fieldFactory.getDisplayText(field.title, field.description),
        fieldFactory.formatSingleText(field.placeholder),
        field.value,
        requiredValidators(field) + field.validations.mapNotNull { mapValidator(it) },
        field.isReadOnly,
        field.isRequired,
    )

    /**
     * The select title is the raw server string, with empty turned to null, rather than formatter
     * output. Options pass through unchanged.
     */
    public fun mapSelectField(field: DynamicFieldDto): ContactDetailsForm = SelectField(
        field.fieldId ?: "unknown",
        field.options,
        nullIfEmpty(field.title),
        field.value,
        requiredValidators(field) + field.validations.mapNotNull { mapValidator(it) },
        field.isReadOnly,
        field.isRequired,
    )

    public fun mapTextField(field: DynamicFieldDto): ContactDetailsForm = TextField(
        field.fieldId ?: "unknown",
        fieldFactory.getDisplayText(field.title, field.description),
        fieldFactory.formatSingleText(field.placeholder),
        field.value,
        requiredValidators(field) + field.validations.mapNotNull { mapValidator(it) },
        field.isReadOnly,
        field.isRequired,
    )

    /**
     * Only length is checked. null and "" both give null, but " " is returned as it is.
     */
    public fun nullIfEmpty(value: String?): String? {
        if (value != null && value.length != 0) {
            return value
        }
        return null
    }

    /**
     * Non-required fields get no extra rule. The message for required fields is resolved through
     * the injected Resources each time a field is mapped. The (?s) flag lets the dot match
     * newlines, so "a\nb" passes while " \n" fails.
     */
    public fun requiredValidators(field: DynamicFieldDto): List<ValidationRule> {
        if (!field.isRequired) {
            return emptyList()
        }
        // Requires at least one non-whitespace character.
        return listOf(ValidationRule("(?s).*\\S.*", resources.getString(ResourceIds.requiredFieldError)))
    }

    /**
     * A 200 with a null body throws IllegalStateException through error(). A 401 becomes
     * ContactDetailsErrorException, and any other code, such as 201 or 404, throws
     * RuntimeException.
     */
    public fun extractBody(response: Response<DynamicFormDto>): DynamicFormDto? =
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> response.body() ?: error("Response body is null")
            HttpURLConnection.HTTP_NO_CONTENT -> null
            HttpURLConnection.HTTP_UNAUTHORIZED -> throw ContactDetailsErrorException("Auth token required")
            else -> throw RuntimeException("Unexpected status code: ${response.code()}")
        }

    /**
     * Type strings must match exactly and are case-sensitive, so "Text" or "phone" fall into the
     * throwing branch. Note that "tel" selects the phone builder.
     */
    public fun mapField(field: DynamicFieldDto): ContactDetailsForm =
        when (field.type) {
            "select" -> mapSelectField(field)
            "tel" -> mapPhoneField(field)
            "text" -> mapTextField(field)
            "label" -> mapLabelField(field)
            "checkbox" -> mapCheckboxField(field)
            else -> throw RuntimeException("Unknown dynamic field type: ${field.type}")
        }

    /**
     * Entries missing either an id or a message are dropped. If a field id repeats, the last
     * message wins because put overwrites.
     */
    public fun mapErrorFields(errorDto: DynamicFormErrorResultDto): Map<String, String> {
        if (errorDto.fields == null) {
            return emptyMap()
        }
        return buildMap {
            for (fieldError in errorDto.fields!!) {
                val field = fieldError.fieldId
                val message = fieldError.errorMessage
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
     * A server rule is kept only when both its regex and its message are present. Otherwise null
     * is returned, and the mapNotNull callers drop the rule silently.
     */
    public fun mapValidator(validator: DynamicFieldValidatorDto): ValidationRule? {
        val regex = validator.regex ?: return null
        val message = validator.errorMessage ?: return null
        return ValidationRule(regex, message)
    }

    public companion object
}
