package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, linkType, name and target must be supplied; linkType is serialized as link_type, and other
 * fields default to null.
 */
@Serializable
public data class StaticPageNavigationEventV1(
    public val id: String,
    public val index: Double? = null,
    @SerialName("link_type")
    public val linkType: String,
    public val name: String,
    public val navigation: String? = null,
    public val target: String,
    public val type: StaticPageType2? = null,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "static_page_navigation"
}
