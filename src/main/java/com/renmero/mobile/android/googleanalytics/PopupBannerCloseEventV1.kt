package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys use the SerialName values, not the Kotlin names; all five strings must be present when
 * decoding.
 */
@Serializable
data class PopupBannerCloseEventV1(
    @SerialName("id")
    val id: String,
    @SerialName("link_type")
    val linkType: String,
    @SerialName("location")
    val location: String,
    @SerialName("name")
    val name: String,
    @SerialName("target")
    val target: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("event")
    override val event: String = "popup_banner_close"
}
