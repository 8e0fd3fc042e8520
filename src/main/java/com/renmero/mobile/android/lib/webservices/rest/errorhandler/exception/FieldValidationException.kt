/*
 * Turns a form-validation error response into per-field errors: at construction the error body is
 * parsed through the inherited parseErrorBody with the FormValidationFailureDto serializer, and
 * each parsed entry becomes a FieldValidationError.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.dto.FormValidationFailureDto
import retrofit2.Response

class FieldValidationException(
    response: Response<*>,
    converterFactory: KotlinxResponseConverterFactory,
    errorResult: ErrorResult?
) : ApiException(response, converterFactory, errorResult) {

    /**
     * Computed once in the initializer, so later reads don't parse again; null when parsing yields
     * null or the DTO has no fields list, while an empty list stays empty.
     */
    val fields: List<FieldValidationError>? =
        (parseErrorBody(FormValidationFailureDto.serializer()) as FormValidationFailureDto?)?.fields?.map { fieldErrorDto ->
            FieldValidationError(
                fieldErrorDto.fieldId,
                fieldErrorDto.errorMessage
            )
        }

    data class FieldValidationError(val fieldId: String?, val errorMessage: String?)
}
