package com.renmero.mobile.android.lib.webservices.rest.errorhandler.dto

import kotlinx.serialization.Serializable

/**
 * Form validation failure details, listing the fields that failed.
 */
@Serializable
data class FormValidationFailureDto(
    val fields: List<EditAddressFailedFieldDto>?
) {
    @Serializable
    data class EditAddressFailedFieldDto(
        val fieldId: String?,
        val errorMessage: String?
    )
}
