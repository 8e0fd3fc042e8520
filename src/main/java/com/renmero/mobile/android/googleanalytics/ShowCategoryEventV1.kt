package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User browses a specific category in the webshop.
 */
@Serializable
data class ShowCategoryEventV1(
        /**
         * Category name
         */
        @SerialName("category_name")
        val categoryName: String,

        /**
         * Category ID
         */
        val id: String
) : GoogleAnalyticsEvent {
    /**
     * Fixed for every instance and kept out of the constructor, so callers cannot pass another
     * event name.
     */
    override val event: String = "show_category"
}
