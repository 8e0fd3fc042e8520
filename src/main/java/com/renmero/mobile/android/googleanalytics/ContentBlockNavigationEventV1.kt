package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * linkType and target default to null, so they are dropped from output when the serializer skips
 * default values.
 */
@Serializable
public data class ContentBlockNavigationEventV1(
    @SerialName("id")
    val id: String,

    @SerialName("link_type")
    val linkType: String? = null,

    @SerialName("name")
    val name: String,

    @SerialName("target")
    val target: String? = null
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("event")
    override val event: String = "content_block_navigation"
}
