package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Internal constructor limits creation to this module; items defaults to null when omitted.
 */
@Serializable
public data class ViewItemEventV1 internal constructor(val currency: CurrencyCode, val items: List<ViewItemEventV1Item>? = null) : GoogleAnalyticsEvent {

    // Declared in the body so it is left out of equals, hashCode and toString
    override val event: String = "view_item"
}
