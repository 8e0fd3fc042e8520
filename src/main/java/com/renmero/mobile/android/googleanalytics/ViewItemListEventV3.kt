/*
 * Holds one view_item_list analytics event with a currency and an optional list of items, and
 * compares, hashes and prints both fields.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
class ViewItemListEventV3(
    val currency: String,
    val items: List<ViewItemListEventV3Item>? = null,
) : GoogleAnalyticsEvent {
    override val event = "view_item_list"

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is ViewItemListEventV3) return false

        if (currency != other.currency) return false
        // List equality compares items in order, and a null list never equals an empty one. In the
        // same way, null hashes to 0 but an empty list hashes to 1.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString() = "ViewItemListEventV3(" +
        "currency=$currency, " +
        "items=$items" +
        ")"
}
