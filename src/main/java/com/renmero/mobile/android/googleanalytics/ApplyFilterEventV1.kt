package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * A missing "filters" decodes as null, but a missing "type" makes decoding fail.
 */
@Serializable
internal data class ApplyFilterEventV1(
    val filters: String? = null,
    val type: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString.
    override val event: String = "apply_filter"
}
