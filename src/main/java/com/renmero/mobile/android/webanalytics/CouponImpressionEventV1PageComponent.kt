/*
 * Describes one component in a coupon impression: its creation-time string, its coupon fields and
 * its ComponentType. These are serialized under their property names, because no SerialName is
 * set.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.Serializable

@Serializable
class CouponImpressionEventV1PageComponent(
    val createdAt: String,
    val fields: CouponImpressionEventV1Fields,
    val type: ComponentType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponImpressionEventV1PageComponent) return false

        if (createdAt != other.createdAt) return false
        // Delegates to CouponImpressionEventV1Fields.equals, which checks all five coupon values,
        // so nested coupons compare by content.
        if (fields != other.fields) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + fields.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponImpressionEventV1PageComponent(createdAt=$createdAt, fields=$fields, type=$type)"
    }
}
