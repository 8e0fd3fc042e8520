/*
 * Pairs an optional regex with its error message; each becomes null when absent.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicFieldValidatorDto(
    val regex: String? = null,
    val errorMessage: String? = null,
)
