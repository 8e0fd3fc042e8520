package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Analytics event sent as "view_category".
 */
@Serializable
public data class ViewCategoryEventV1(
    val category1: String? = null,
    val category2: String? = null,
    val category3: String? = null,
    val category4: String? = null,
    val category5: String? = null,
    @SerialName("category_more") val categoryMore: String? = null,
    val id: String? = null,
    val name: String? = null,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "view_category"
}
