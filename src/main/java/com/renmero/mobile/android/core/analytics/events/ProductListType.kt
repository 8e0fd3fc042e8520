/*
 * Holds the labels that product lists report through AnalyticsLabeled. Each subtype passes a
 * string to the base, and getLabel returns it unchanged.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsLabeled
import kotlinx.parcelize.Parcelize

sealed class ProductListType(private val analyticsName: String) : AnalyticsLabeled {
    override fun getLabel(): String = analyticsName

    @Parcelize
    data object Related : ProductListType("RELATED")

    @Parcelize
    data object Similar : ProductListType("SIMILAR")

    @Parcelize
    data object ComponentizedCarousel : ProductListType("componentized_carousel")

    @Parcelize
    data object Recommended : ProductListType("RELATED_PRODUCTS_OVERLAY")

    @Parcelize
    data object ShoppableBanner : ProductListType("Shoppable Banner")

    /**
     * Carousels with a non-blank feed type use this, so FeedType("x").getLabel() returns "x"
     * verbatim.
     */
    @Parcelize
    data class FeedType(val name: String) : ProductListType(name)
}
