/*
 * Serializable analytics event for a viewed item list: a required currency plus an optional list
 * of items, defaulting to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class ViewItemListEventV2(
    public val currency: Currency,
    public val items: List<ViewItemListEventV2Item>? = null,
) : GoogleAnalyticsEvent {
    @SerialName(value = "event")
    override val event: String = "view_item_list"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ViewItemListEventV2 -> false
        // Currency is compared by identity, so two distinct instances are unequal even if their
        // equals would match.
        currency !== other.currency -> false
        // Lists compare element by element; two null lists are equal.
        items != other.items -> false
        else -> true
    }

    /**
     * A null items list hashes to 0.
     */
    override fun hashCode(): Int = (currency.hashCode() * 31 + items.hashCode())

    override fun toString(): String = "ViewItemListEventV2(currency=$currency, items=$items)"
}
