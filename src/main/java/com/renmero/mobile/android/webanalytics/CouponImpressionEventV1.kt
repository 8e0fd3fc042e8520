/*
 * Wraps a list of coupon page components as one serializable analytics event of type EventTyped.
 * Equality, hashing and toString use only pageComponents, and the event name is never written out.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class CouponImpressionEventV1(
    val pageComponents: List<CouponImpressionEventV1PageComponent>,
) : EventTyped {
    /**
     * Marked transient, so it is left out of the serialized form and exists only in memory.
     */
    @Transient
    val eventName: String = "coupon_impression"

    // Always written, even when it still holds the default value
    @EncodeDefault
    override val eventType: String = "pageComponentEvent"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponImpressionEventV1) return false

        if (pageComponents != other.pageComponents) return false

        return true
    }

    override fun hashCode(): Int {
        return pageComponents.hashCode()
    }

    override fun toString(): String {
        return "CouponImpressionEventV1(pageComponents=$pageComponents)"
    }
}
