package com.renmero.mobile.android.lib.product.ui

import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import java.util.UUID

/**
 * Collects product and card impressions of a screen and reports them, with product views, previews
 * and clicks, against the screen's page view id.
 */
interface ProductImpressionReporter {
    fun setPageViewIdProvider(pageViewIdProvider: () -> UUID?)

    fun reportCardImpression(cardImpressionInfo: CardImpressionInfo)

    fun addCardImpressionByType(cardTypeValue: String, position: Int?)

    fun reportProductImpression(impression: ProductInfo, isAlternativeProduct: Boolean = false)

    fun reportProductPreview(product: ProductItem, sequence: Int)

    fun reportProductView(product: ProductItem, sequence: Int, showAlternatives: Boolean)

    fun flushImpressions()

    fun reportProductClick(product: ProductItem, sequence: Int, analyticsProductList: AnalyticsProductList?)

    fun release()
}
