/*
 * Serializable select_item analytics event whose currency and item list are both optional and
 * default to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public data class SelectItemEventV4(
    /**
     * Optional currency code.
     */
    public val currency: String? = null,
    public val items: List<SharedItemDefinitionV1>? = null,
) : GoogleAnalyticsEvent {
    /**
     * Fixed event name, not a constructor parameter, so callers cannot set it.
     */
    override val event: String = "select_item"
}
