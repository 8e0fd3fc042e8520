/*
 * Serializable error payload pairing an optional field id with its error message.
 */
package com.renmero.mobile.android.feature.contactdetails.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicFieldErrorDto(
    val fieldId: String? = null,
    val errorMessage: String? = null,
)
