package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * User sees a list of items.
 */
@Serializable
data class ViewItemListEventV1(
        /**
         * Currency
         */
        val currency: Currency,

        /**
         * Items in the list
         */
        val items: List<ViewItemListEventV1Item>? = null
) : GoogleAnalyticsEvent {
    /**
     * Fixed name outside the constructor; only items may be omitted, defaulting to null.
     */
    override val event: String = "view_item_list"
}
