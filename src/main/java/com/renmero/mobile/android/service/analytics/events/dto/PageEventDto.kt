package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Gson writes this as one object whose only key, "pageEvent", holds Data.
 */
data class PageEventDto(
    @SerializedName("pageEvent")
    val data: Data,
) {
    data class Data(
        val pageName: String?,
        val pageOriginId: String?,
        val sessionId: String?,
        val time: DateTime?,
        val type: String?,
        val eventName: String?,
        val attributes: List<AttributeDto>,
    )

    data class AttributeDto(
        val name: String,
        val value: String?,
    )
}
