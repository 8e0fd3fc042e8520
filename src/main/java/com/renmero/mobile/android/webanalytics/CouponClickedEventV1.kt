/*
 * Serializable analytics event for a coupon click, carrying its attributes, description and type,
 * and exposing itself as a page event through EventTyped.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CouponClickedEventV1(
    val pageEventAttributes: CouponClickedEventV1PageEventAttributes,
    val pageEventDescription: PageEventDescription,
    val pageEventType: PageEventType,
) : EventTyped {
    /**
     * Kept out of the JSON and, as a body property, out of equals, hashCode and copy; it is the
     * same for every instance.
     */
    @Transient val eventName = "coupon_clicked"

    // Always written, even when it still holds the default value
    @EncodeDefault override val eventType: String = "pageEvent"
}
