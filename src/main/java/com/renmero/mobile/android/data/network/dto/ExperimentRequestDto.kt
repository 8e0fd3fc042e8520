/*
 * Gson request body that asks for one experiment by key and tracking id, with the region id nested
 * under attributes.
 */
package com.renmero.mobile.android.data.network.dto

import com.google.gson.annotations.SerializedName

data class ExperimentRequestDto(
    @SerializedName("attributes") val attributes: Attributes,
    @SerializedName("key") val key: String,
    @SerializedName("trackingId") val trackingId: String
) {
    data class Attributes(
        @SerializedName("regionId") val regionId: String
    )
}
