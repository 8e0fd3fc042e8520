/*
 * Declares the events a product list reports back to its host. These cover taps and detail opens,
 * selection, removal and quantity changes, and basket adds and removes. They also cover
 * impressions, promotion and info clicks, retries, carousel scrolls, toasts and dismissal.
 * ComposableFopEpoxyModel passes one instance into each product card and calls onProductImpression
 * from its default impression callback.
 */
package com.renmero.mobile.android.lib.product.ui.epoxy

import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.lib.product.ui.model.ProductId

interface ProductCallbacks {
    fun onProductTapped(product: ProductItem, sequence: Int, productId: ProductId)
    fun onPromotionClicked(
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        productListName: String,
        retailerPromotionReference: RetailerPromotionReference,
    )

    fun onProductDetailsOpened(product: ProductItem, sequence: Int, productId: ProductId)
    fun onProductSelected(product: ProductItem, sequence: Int, analyticsData: AnalyticsProductListData)
    fun onProductRemoved(product: ProductItem, sequence: Int)
    /**
     * isAlternativeProduct defaults to false, so the product card model's default impression
     * callback, which leaves it out, reports its product as non-alternative.
     */
    fun onProductImpression(impression: ProductInfo, isAlternativeProduct: Boolean = false)
    fun onRetryClicked()
    fun onQuantityChanged(
        delta: Int,
        product: ProductItem,
        sectionEngine: String,
        analyticsData: AnalyticsProductListData,
    )

    fun showToast(timeRestrictedToastText: String)
    fun onCarouselScrolled(position: Int)
    fun onAddToBasket(
        product: ProductItem,
        sectionEngine: String,
        analyticsData: AnalyticsProductListData,
    )

    fun onRemoveFromBasket(
        product: ProductItem,
        sectionEngine: String,
        analyticsData: AnalyticsProductListData,
    )

    fun onDismissed()
    fun onProductInfoClicked(product: ProductItem, analyticsData: AnalyticsProductListData)
}
