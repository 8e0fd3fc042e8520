/*
 * Describes the product lists that analytics reports, as a sealed set of parcelable variants built
 * from screen and section ids. Each variant builds its name in its constructor call and passes it
 * to the base, which returns it from getName. Each variant then picks the label, list id or brand
 * name it exposes.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsLabeled
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import kotlinx.parcelize.Parcelize

sealed class AnalyticsProductListBase(private val analyticsName: String) : AnalyticsProductList {
    override fun getName() = analyticsName

    @Parcelize
    data class RecommendedProducts(val screenName: ScreenName, val relatedProductId: String) : AnalyticsProductListBase("${screenName.id}: ${ScreenSection.RELATED_PRODUCTS_OVERLAY.id}") {
        override fun getBrandName() = relatedProductId
        override fun getAnalyticsItem(): AnalyticsLabeled? = ProductListType.Recommended
    }

    @Parcelize
    data class Sectioned(val screenName: ScreenName, val screenSection: ScreenSection) : AnalyticsProductListBase("${screenName.id}: ${screenSection.id}") {
        /**
         * Only the related, similar and shoppable banner sections map to a label; any other
         * section yields null.
         */
        override fun getAnalyticsItem(): AnalyticsLabeled? = when (screenSection) {
            ScreenSection.RELATED -> ProductListType.Related
            ScreenSection.SIMILAR -> ProductListType.Similar
            ScreenSection.SHOPPABLE_BANNER -> ProductListType.ShoppableBanner
            else -> null
        }

        // Only banner and in-grid sections carry a list id
        override fun getListId(): String? = when (screenSection) {
            ScreenSection.SHOPPABLE_BANNER -> "SHOPPABLE_BANNER"
            ScreenSection.IN_GRID_MODULE -> "In-Grid Module"
            else -> null
        }
    }

    /**
     * The name is the checkout walk screen id, a hyphen, the page key, a colon and the engine, so
     * page "p1" and engine "e" give "<id>-p1: e".
     */
    @Parcelize
    data class CheckoutWalk(val pageKey: String, val engine: String) : AnalyticsProductListBase("${ScreenName.CHECKOUT_WALK.id}-$pageKey: $engine") {
    }

    @Parcelize
    data class ComponentizedCarousel(val screenName: ScreenName, val feedType: String?) : AnalyticsProductListBase("${screenName.id}: ${if (feedType.isNullOrBlank()) ScreenSection.COMPONENTIZED_CAROUSEL.id else feedType}") {
        /**
         * The same blank test picks the label, so name and label agree; the list id below stays
         * the carousel label either way.
         */
        private val analyticsType: AnalyticsLabeled = if (feedType.isNullOrBlank()) ProductListType.ComponentizedCarousel else ProductListType.FeedType(feedType)

        override fun getAnalyticsItem() = analyticsType

        override fun getListId(): String? = ProductListType.ComponentizedCarousel.getLabel()
    }

    @Parcelize
    data class UnSectioned(val screenName: ScreenName) : AnalyticsProductListBase(screenName.id) {
    }

    @Parcelize
    data class ProductAlternatives(val productListName: String) : AnalyticsProductListBase("$productListName: ${ScreenSection.ALTERNATIVES.id}") {
        override fun getName() = super.getName()
    }
}
