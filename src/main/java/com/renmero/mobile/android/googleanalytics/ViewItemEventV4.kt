package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Analytics event sent as "view_item".
 *
 * The event name is declared in the class body, so it is serialized last
 * and is left out of equals, hashCode and toString.
 */
@Serializable
public data class ViewItemEventV4(
    val currency: String,
    val items: List<SharedItemDefinitionV1>? = null,
) : GoogleAnalyticsEvent {
    /**
     * As a defaulted property, this name appears in output only if the format encodes defaults.
     */
    override val event: String = "view_item"
}
