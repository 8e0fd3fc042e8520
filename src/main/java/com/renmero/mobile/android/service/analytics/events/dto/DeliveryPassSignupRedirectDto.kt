/*
 * Gson payload that wraps a delivery pass signup redirect's id, timestamp and page view id under
 * "deliveryPassSignupRedirectEvent", with each field optional and defaulting to null.
 */
package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class DeliveryPassSignupRedirectDto(
    @SerializedName("deliveryPassSignupRedirectEvent")
    var data: Data
) {

    data class Data(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("timestamp")
        var timestamp: DateTime? = null,
        @SerializedName("pageViewId")
        var pageViewId: String? = null
    )
}
