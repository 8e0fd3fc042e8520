/*
 * Holds the fields of an add-to-cart analytics event as a kotlinx.serialization class, where
 * SerialName maps each camel-case property to its snake_case key. Only cartFunction, cartValue,
 * currency, eventLink and value are required, and the other fields default to null. The event name
 * defaults to add_to_cart, but it is a constructor parameter, so callers can set another value.
 * equals, hashCode and toString all leave the event name out.
 */
package com.renmero.mobile.android.googleanalytics

@kotlinx.serialization.Serializable
class AddToCartEventV3 (

    @kotlinx.serialization.SerialName(value = "cart_function")
    val cartFunction: kotlin.String,

    @kotlinx.serialization.SerialName(value = "cart_update_value")
    val cartUpdateValue: kotlin.Double? = null,

    @kotlinx.serialization.SerialName(value = "cart_value")
    val cartValue: kotlin.Double,

    val currency: kotlin.String,

    @kotlinx.serialization.SerialName(value = "event_link")
    val eventLink: kotlin.String,

    val items: kotlin.collections.List<AddToCartEventV3Item>? = null,

    @kotlinx.serialization.SerialName(value = "osp_transaction_id")
    val ospTransactionID: kotlin.String? = null,

    val value: kotlin.Double,

    override val event: String = "add_to_cart"

) : GoogleAnalyticsEvent{


    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is AddToCartEventV3) return false

        if (this.cartFunction != other.cartFunction) return false
        // The cast to Any? makes these nullable Doubles compare through equals rather than IEEE
        // rules. As a result, NaN matches NaN and -0.0 differs from 0.0, which matches the
        // compareTo checks below.
        if ((this.cartUpdateValue as kotlin.Any?) != other.cartUpdateValue) return false
        if (this.cartValue.compareTo(other.cartValue) != 0) return false
        if (this.currency != other.currency) return false
        if (this.eventLink != other.eventLink) return false
        if (this.items != other.items) return false
        if (this.ospTransactionID != other.ospTransactionID) return false
        if (this.value.compareTo(other.value) != 0) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = this.cartFunction.hashCode()
        // Combines the same fields that equals checks, multiplying by 31 at each step. Null fields
        // add 0, and Double.hashCode agrees with the compareTo-based equality, so equal objects
        // get equal hashes.
        result = 31 * result + (this.cartUpdateValue?.hashCode() ?: 0)
        result = 31 * result + this.cartValue.hashCode()
        result = 31 * result + this.currency.hashCode()
        result = 31 * result + this.eventLink.hashCode()
        result = 31 * result + (this.items?.hashCode() ?: 0)
        result = 31 * result + (this.ospTransactionID?.hashCode() ?: 0)
        result = 31 * result + this.value.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "AddToCartEventV3(cartFunction=$cartFunction, cartUpdateValue=$cartUpdateValue, cartValue=$cartValue, currency=$currency, eventLink=$eventLink, items=$items, ospTransactionID=$ospTransactionID, value=$value)"
    }

    companion object {

    }


}
