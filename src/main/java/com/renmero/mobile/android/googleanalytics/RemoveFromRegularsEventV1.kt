package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public data class RemoveFromRegularsEventV1(
    val frequency: String,

    val id: String,

    val index: Double,

    val list: String,

    val name: String,

    val quantity: Double
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    override val event: String = "remove_from_regulars"
}
