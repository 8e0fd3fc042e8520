/*
 * Holds the currency, id and price of an analytics event with the fixed event name
 * delivery_pass_enable_auto_renew. Equality, hashing and the text form all use the same three
 * fields, so events built from equal arguments compare equal and hash alike.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class DeliveryPassEnableAutoRenewEventV1 : GoogleAnalyticsEvent {
    public val currency: Currency

    public val id: String

    public val price: Double

    @SerialName(value = "event")
    public override val event: String = "delivery_pass_enable_auto_renew"

    constructor(currency: Currency,id: String,price: Double) {
        this.currency = currency
        this.id = id
        this.price = price
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryPassEnableAutoRenewEventV1) return false
        if (this.currency != other.currency) return false
        if (this.id != other.id) return false
        // Price is compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from
        // -0.0. Double.hashCode below draws the same lines.
        if (this.price.compareTo(other.price) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryPassEnableAutoRenewEventV1(currency=" + currency + ", id=" + id + ", price=" + price + ')'
    }
}
