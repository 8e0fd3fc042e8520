package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * There is no SerialName, so the key is the property name count.
 */
@Serializable
internal data class RemoveAllRegularsEventV1(
    val count: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "remove_all_regulars"
}
