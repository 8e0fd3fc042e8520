/*
 * Gson body for an experiment tracking event that needs only an event name and tracking id;
 * attributes and tags default to null, and Tags is an object with no fields.
 */
package com.renmero.mobile.android.data.network.dto

import com.google.gson.annotations.SerializedName

data class ExperimentTrackDto(
    @SerializedName("attributes") val attributes: Attributes? = null,
    @SerializedName("eventName") val eventName: String,
    @SerializedName("tags") val tags: Tags? = null,
    @SerializedName("trackingId") val trackingId: String
) {
    data class Attributes(
        @SerializedName("regionId") val regionId: String
    )
    object Tags
}
