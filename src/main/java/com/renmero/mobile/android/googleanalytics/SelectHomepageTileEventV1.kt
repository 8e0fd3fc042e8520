package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigation needs its own serializer to nest here; only linkType is remapped to a snake_case key.
 */
@Serializable
internal data class SelectHomepageTileEventV1(
    val id: String,
    val index: Double,
    @SerialName("link_type")
    val linkType: String,
    val location: Double,
    val name: String,
    val navigation: Navigation,
    val target: String
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    override val event: String = "select_homepage_tile"
}
