/*
 * Serializable id and message pair whose nullable fields, lacking defaults, still need their keys.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvalidVoucherDto(
    val id: String?,
    val errorMessage: String?,
)
