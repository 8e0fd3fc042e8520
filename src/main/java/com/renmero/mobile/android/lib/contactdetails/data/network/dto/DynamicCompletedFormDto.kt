/*
 * Serializable completed form: field id and value pairs, with fields defaulting to null when the
 * input omits them.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicCompletedFormDto(
    val fields: List<FieldDto>? = null,
) {

    @Serializable
    data class FieldDto(
        val fieldId: String,
        val value: String,
    )
}
