/*
 * Holds the coupon details for one impressed component. Its properties are serialized under the
 * upper-case keys given by SerialName rather than under their Kotlin names. Equality and hashing
 * cover all five properties, so two instances match only when every value matches.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CouponImpressionEventV1Fields(
    @SerialName("AMOUNT_OFF")
    val amountOff: String,
    @SerialName("COUPON_ID")
    val couponID: String,
    @SerialName("COUPON_NAME")
    val couponName: String,
    @SerialName("SEQUENCE")
    val sequence: Int,
    @SerialName("USE_BY_DATE")
    val useByDate: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponImpressionEventV1Fields) return false

        if (amountOff != other.amountOff) return false
        if (couponID != other.couponID) return false
        if (couponName != other.couponName) return false
        if (sequence != other.sequence) return false
        if (useByDate != other.useByDate) return false

        return true
    }

    /**
     * Folds in each property's hash in declaration order, multiplying the running total by 31 each
     * time. For example, if amountOff hashed to 1 and couponID to 2, the result after couponID
     * would be 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = amountOff.hashCode()
        result = 31 * result + couponID.hashCode()
        result = 31 * result + couponName.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + useByDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponImpressionEventV1Fields(amountOff=$amountOff, couponID=$couponID, couponName=$couponName, sequence=$sequence, useByDate=$useByDate)"
    }
}
