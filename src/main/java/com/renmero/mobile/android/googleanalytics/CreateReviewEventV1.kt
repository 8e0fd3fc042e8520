/*
 * Holds a review rating with a required retailer product ID and an optional customer ID as a
 * serializable analytics event. The event name is fixed at create_review in the class body, not
 * taken from the constructor, so callers cannot change it. Equality, hashing and toString use only
 * the three constructor fields.
 */
package com.renmero.mobile.android.googleanalytics

@kotlinx.serialization.Serializable
class CreateReviewEventV1 (

    val rating: kotlin.Double,

    @kotlinx.serialization.SerialName(value = "retailer_customer_id")
    val retailerCustomerID: kotlin.String? = null,

    @kotlinx.serialization.SerialName(value = "retailer_product_id")
    val retailerProductID: kotlin.String

) : GoogleAnalyticsEvent{

    override val event: kotlin.String = "create_review"

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is CreateReviewEventV1) return false

        // compareTo treats two NaN ratings as equal and 0.0 and -0.0 as different, which is
        // consistent with Double.hashCode.
        if (this.rating.compareTo(other.rating) != 0) return false
        if (this.retailerCustomerID != other.retailerCustomerID) return false
        if (this.retailerProductID != other.retailerProductID) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = this.rating.hashCode()
        result = 31 * result + (this.retailerCustomerID?.hashCode() ?: 0)
        result = 31 * result + this.retailerProductID.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "CreateReviewEventV1(rating=$rating, retailerCustomerID=$retailerCustomerID, retailerProductID=$retailerProductID)"
    }

    companion object {

    }


}
