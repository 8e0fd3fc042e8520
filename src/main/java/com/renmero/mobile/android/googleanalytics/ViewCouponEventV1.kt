/*
 * Serializable analytics event for a viewed coupon, holding an id, a numeric index and a name,
 * compared and hashed by all three.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class ViewCouponEventV1(
    public val id: String,
    public val index: Double,
    public val name: String,
) : GoogleAnalyticsEvent {
    @SerialName(value = "event")
    override val event: String = "view_coupon"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ViewCouponEventV1 -> false
        id != other.id -> false
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching how
        // Double.hashCode behaves below.
        index.compareTo(other.index) != 0 -> false
        name != other.name -> false
        else -> true
    }

    /**
     * Folds the three hashes left to right, multiplying by 31 before each addition.
     */
    override fun hashCode(): Int = ((id.hashCode() * 31 + index.hashCode()) * 31 + name.hashCode())

    override fun toString(): String = "ViewCouponEventV1(id=$id, index=$index, name=$name)"
}
