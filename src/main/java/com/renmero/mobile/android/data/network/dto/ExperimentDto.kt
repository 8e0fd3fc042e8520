/*
 * Gson-deserialized experiment response whose fields are all nullable, so a missing JSON key
 * leaves null for callers to default.
 */
package com.renmero.mobile.android.data.network.dto

import com.google.gson.annotations.SerializedName

data class ExperimentDto(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("variables")
    private val variables: Variables?,
    @SerializedName("variation")
    val variation: String?
) {
    data class Variables(
        @SerializedName("additionalProp1") val additionalProp1: String?,
    )
}
