/*
 * Serializable analytics event that wraps a list of page attributes and is encoded with a fixed
 * eventType marker.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CouponsAvailableEventV1(
    val pageAttributes: List<CouponsAvailableEventV1PageAttribute>,
) : EventTyped {

    @Suppress("UnusedPrivateProperty", "PrivatePropertyName")
    @Transient
    private val eventName: String = "coupons_available"

    @EncodeDefault
    override val eventType: String = "pageAttributesEvent"
}
