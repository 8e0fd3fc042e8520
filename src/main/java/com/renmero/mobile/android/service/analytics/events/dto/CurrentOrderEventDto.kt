/*
 * Gson payload that nests current-order fields under one "currentOrderEvent" key.
 */
package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

internal data class CurrentOrderEventDto(
    @SerializedName("currentOrderEvent")
    var data: Data
) {

    /**
     * The id, pageViewId, timestamp and orderId fields must be given and are non-null, while the
     * three basket fields are optional and default to null.
     */
    data class Data(
        @SerializedName("id")
        var id: String,
        @SerializedName("pageViewId")
        var pageViewId: String,
        @SerializedName("timestamp")
        var timestamp: DateTime,
        @SerializedName("orderId")
        var orderId: String,
        @SerializedName("basketValueAmount")
        var basketValueAmount: String? = null,
        @SerializedName("basketValueCurrency")
        var basketValueCurrency: String? = null,
        @SerializedName("totalBasketQuantity")
        var totalBasketQuantity: Int? = null
    )
}
