package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent

data class PageAttributeDto(
    @SerializedName("pageAttributeType")
    val pageAttributeType: String,
    @SerializedName("pageAttributeValues")
    val pageAttributeValues: List<String>
) {

    /**
     * The type string is type.name taken verbatim, and the values come from value unchanged.
     */
    internal constructor(pageAttribute: PageAttributesEvent.Attribute) : this(
        pageAttributeType = pageAttribute.type.name,
        pageAttributeValues = pageAttribute.value
    )
}
