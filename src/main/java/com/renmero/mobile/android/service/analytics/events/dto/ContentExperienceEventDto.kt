/*
 * Gson writes a content experience report with its type as the enum name under "type" and the
 * advert ids under "externalAdvertIds".
 */
package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName

data class ContentExperienceEventDto(
    @SerializedName("type")
    val type: Type,
    @SerializedName("externalAdvertIds")
    val externalAdvertIds: List<String>,
) {
    enum class Type {
        FEATURED_PRODUCT_CLICK,
        FEATURED_PRODUCT_IMPRESSION,
        ADVERT_CLICK,
        ADVERT_IMPRESSION,
    }
}
