/*
 * Turns failures from address network calls into domain errors. Validation failures become an
 * AddressValidationException carrying per-field errors, which mapFailures and toErrorStringResList
 * then reshape for callers. HTTP 400 responses with known error reasons become AddressFailure or
 * DeliveryAddressError values. Any input that matches no rule is returned unchanged, so callers
 * can pass any failure through these methods.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler

import java.net.HttpURLConnection
import javax.inject.Inject

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressFormErrorResultDto
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException
import com.renmero.mobile.android.feature.address.book.domain.model.FieldError
import com.renmero.mobile.android.feature.address.delivery.domain.model.AddressField
import com.renmero.mobile.android.feature.address.delivery.domain.model.AddressFailure
import com.renmero.mobile.android.feature.address.delivery.domain.model.DeliveryAddressError

class AddressErrorMapper @Inject constructor() {

    /**
     * The error body is parsed only when NetworkErrorResultIndex.indexOf(throwable, 0) returns 1.
     * A null parse result falls through, and the original throwable is returned. A missing
     * top-level message becomes an empty string.
     */
    fun mapValidationError(throwable: Throwable): Throwable {
        if (NetworkErrorResultIndex.indexOf(throwable, 0) == 1) {
            val dto = (throwable as ApiException).parseErrorBody(AddressFormErrorResultDto.serializer()) as AddressFormErrorResultDto?
            dto?.let {
                return AddressValidationException(
                    it.errorMessage.orEmpty(),
                    it.mapFieldErrors(),
                )
            }
        }

        return throwable
    }

    /**
     * Keeps only entries that have both an id and a message, in their original order. For example,
     * fields [(nickname, null), (zip, "Invalid")] give one FieldError(zip, "Invalid"), and null
     * fields give an empty list.
     */
    internal fun AddressFormErrorResultDto.mapFieldErrors(): List<FieldError> =
        fields.orEmpty().mapNotNull { field ->
            FieldError(
                field.fieldId ?: return@mapNotNull null,
                field.errorMessage ?: return@mapNotNull null,
            )
        }

    /**
     * Produces one AddressField per invalid field, in the same order, copying the id and the
     * message.
     */
    fun mapFailures(exception: AddressValidationException): List<AddressField> =
        exception.invalidFields.map { field ->
            AddressField(field.fieldId, field.message)
        }

    /**
     * The error text of each invalid field the add-address form shows (its request's JSON names);
     * other fields are dropped.
     */
    fun toErrorStringResList(exception: AddressValidationException): List<Int> =
        exception.invalidFields.mapNotNull { field ->
            when (field.fieldId) {
                "additionalInformation" -> R.string.additional_information_error
                "nickname" -> R.string.add_address_nickname_error
                else -> null
            }
        }

    /**
     * Only HTTP 400 responses are translated, by their error reason. A 400 with any other reason,
     * and any other status or exception type, is returned as is.
     */
    fun mapAddressError(throwable: Throwable): Throwable {
        if (throwable is ApiException && throwable.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            return when (throwable.errorReason) {
                "LAST_ADDRESS" -> AddressFailure.FirstFailure
                "ADDRESS_NOT_REMOVED" -> AddressFailure.SecondFailure
                "ADDRESS_HAS_PENDING_ORDER" -> AddressFailure.ThirdFailure
                else -> throwable
            }
        }
        return throwable
    }

    fun mapTaxNumberError(throwable: Throwable): Throwable {
        // Follows the same rule as mapAddressError, but for the single INCORRECT_TAX_NUMBER
        // reason.
        return if (throwable is ApiException && throwable.statusCode == HttpURLConnection.HTTP_BAD_REQUEST && throwable.errorReason == "INCORRECT_TAX_NUMBER") {
            DeliveryAddressError.IncorrectTaxNumber
        } else {
            throwable
        }
    }
}
