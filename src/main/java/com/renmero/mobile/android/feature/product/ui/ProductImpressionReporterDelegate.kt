/*
 * Collects product, alternative-product and page-component impressions in sets, then sends them to
 * analyticsManager as events tagged with the current page view id. Regular products are sent in
 * chunks once pendingProducts reaches batchSize. flushImpressions sends everything: any remaining
 * regular products, the alternatives (linked to the page event id saved by reportProductView) and
 * the components. Product previews and views skip the queues and go straight to
 * oldPageEventReporter. Every flush and report path needs an id from the provider set by
 * setPageViewIdProvider, and reportProductClick and release flush before they act.
 */
package com.renmero.mobile.android.feature.product.ui

import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.OldPageEventReporter
import com.renmero.mobile.android.service.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.service.analytics.events.CardImpressionMapper
import com.renmero.mobile.android.service.analytics.events.PageComponentEvent
import com.renmero.mobile.android.service.analytics.events.PageEventMapper
import com.renmero.mobile.android.service.analytics.events.ProductClickEvent
import com.renmero.mobile.android.service.analytics.events.PromoImpressionMapper
import timber.log.Timber
import java.util.UUID

/**
 * Accumulates impressions in memory, batches them, and flushes either based on size ([batchSize]) or on
 * explicit [flushImpressions] calls.
 */
@Suppress("TooManyFunctions")
class ProductImpressionReporterDelegate(
    private val analyticsManager: AnalyticsManager,
    private val oldPageEventReporter: OldPageEventReporter,
    private val config: Config,
) : ProductImpressionReporter {
    /**
     * Null until setPageViewIdProvider is called and again after release. While it is null, or
     * while it returns null, previews and views are dropped and flushes return early, leaving
     * queued data in place.
     */
    private var pageViewIdProvider: (() -> UUID?)? = null
    /**
     * Set only by a view with showAlternatives. Flushing does not clear it, so later alternative
     * flushes reuse the last saved id.
     */
    private var lastPageEventId: UUID? = null

    private val pendingComponents: MutableSet<PageComponentEvent.PageComponent> = hashSetOf()
    /**
     * Regular products already sent since the last forced flush, so a product seen again during
     * the same cycle is not queued twice.
     */
    private val reportedProducts: MutableSet<ProductInfo> = hashSetOf()
    private val pendingProducts: MutableSet<ProductInfo> = hashSetOf()
    /**
     * Deduplicated only against itself, not against reportedProducts, so a product can be reported
     * both as a regular and as an alternative impression.
     */
    private val alternativeProducts: MutableSet<ProductInfo> = hashSetOf()

    /**
     * Read once at construction. chunked in flushPending throws unless this is positive.
     */
    private val batchSize: Int = readBatchSize()

    override fun setPageViewIdProvider(pageViewIdProvider: () -> UUID?) {
        this.pageViewIdProvider = pageViewIdProvider
    }

    private fun readBatchSize(): Int = config.productImpressionsBatchSize()

    override fun reportCardImpression(cardImpressionInfo: CardImpressionInfo) {
        pendingComponents.add(CardImpressionMapper.fromCardImpressionInfo(cardImpressionInfo))
    }

    override fun addCardImpressionByType(
        cardTypeValue: String,
        position: Int?,
    ) {
        val component = CardImpressionMapper.fromCardType(
            cardTypeValue = cardTypeValue,
            position = position,
        )
        pendingComponents.add(component)
    }

    override fun reportProductImpression(
        impression: ProductInfo,
        isAlternativeProduct: Boolean,
    ) {
        Timber.d("ProductImpressionReporterDelegate: product:${impression.productId} alternative:$isAlternativeProduct")
        if (isAlternativeProduct) {
            trackAlternativeProduct(impression)
        } else {
            trackPendingProduct(impression)
        }
    }

    override fun reportProductPreview(
        product: ProductItem,
        sequence: Int,
    ) {
        val pageViewId = pageViewIdProvider?.invoke() ?: return
        oldPageEventReporter.reportEvent(PageEventMapper.toProductPreviewEvent(pageViewId, product, sequence))
    }

    override fun reportProductView(
        product: ProductItem,
        sequence: Int,
        showAlternatives: Boolean,
    ) {
        val pageViewId = pageViewIdProvider?.invoke() ?: return
        // reportEventWithId returns the id of the event it sends, and that id is kept only when
        // alternatives are shown.
        val pageEventId = oldPageEventReporter.reportEventWithId(
            PageEventMapper.toProductViewEvent(pageViewId, product, sequence, showAlternatives),
        )
        // Alternative impressions are later reported against this page event
        if (showAlternatives) {
            lastPageEventId = pageEventId
        }
    }

    private fun trackAlternativeProduct(product: ProductInfo) {
        if (product in alternativeProducts) return
        alternativeProducts += product
        addComponent(product)
    }

    private fun trackPendingProduct(product: ProductInfo) {
        // Example with batchSize 3: the third distinct product makes the set size 3, which
        // triggers a flush that sends one chunk of 3.
        if (product in reportedProducts || product in pendingProducts) return
        pendingProducts += product
        addComponent(product)
        if (pendingProducts.size >= batchSize) {
            flushPending(forceFlush = false)
        }
    }

    private fun addComponent(product: ProductInfo) {
        // Products without an itemPromotionEvent add no component.
        buildPromoComponent(product)?.let {
            pendingComponents += it
        }
    }

    private fun buildPromoComponent(product: ProductInfo) = product.itemPromotionEvent?.let { promoImpressionEvent ->
        PromoImpressionMapper.toPageComponent(product.sku, product.position, promoImpressionEvent)
    }

    private fun flushPending(forceFlush: Boolean) {
        val pageViewId = pageViewIdProvider?.invoke() ?: return
        // chunked builds its list of chunks before forEach runs, so removing from pendingProducts
        // inside the loop is allowed. Without forceFlush, only full chunks are sent. Example:
        // batchSize 3 with 7 pending, which can build up while no page view id is available, gives
        // chunks of 3, 3 and 1, and the 1 stays queued.
        pendingProducts.chunked(batchSize).forEach { impressions ->
            if (impressions.size >= batchSize || forceFlush) {
                analyticsManager.track(
                    ProductImpressionEvent(
                        pageViewId = pageViewId,
                        impressions = impressions,
                    ),
                )
                reportedProducts.addAll(impressions)
                pendingProducts.removeAll(impressions.toSet())
            }
        }

        // After a forced flush, a product can be reported again in the next cycle.
        if (forceFlush) {
            reportedProducts.clear()
        }
    }

    override fun flushImpressions() {
        flushPending(true) // flush all
        // Clears even when flushPending returned early because there was no page view id.
        reportedProducts.clear()
        flushAlternativeImpressions()
        flushComponentImpressions()
    }

    private fun flushAlternativeImpressions() {
        val pageViewId = pageViewIdProvider?.invoke() ?: return
        if (alternativeProducts.isEmpty()) return
        analyticsManager.track(
            ProductImpressionEvent(
                pageViewId = pageViewId,
                impressions = alternativeProducts.toList(),
                pageEventId = lastPageEventId,
            ),
        )
        Timber.i("IMPRESSIONS: Reporting ProductImpressionEvent for alternatives, Size: ${alternativeProducts.size}, PageEventId: $lastPageEventId")
        // Cleared only after tracking, so alternatives survive a flush that had no page view id.
        alternativeProducts.clear()
    }

    private fun flushComponentImpressions() {
        if (pendingComponents.isEmpty()) return
        val pageViewId = pageViewIdProvider?.invoke() ?: return

        analyticsManager.track(
            PageComponentEvent(
                pageViewId = pageViewId,
                components = pendingComponents.toList(),
            ),
        )
        Timber.d("IMPRESSIONS: Reporting PageComponentEvent, Size: ${pendingComponents.size}")
        pendingComponents.clear()
    }

    override fun reportProductClick(
        productItem: ProductItem,
        sequence: Int,
        analyticsProductList: AnalyticsProductList?,
    ) {
        // Flushing first makes the queued impressions tracked ahead of the click event.
        flushImpressions()
        analyticsManager.track(ProductClickEvent.create(productItem, sequence, analyticsProductList))
    }

    override fun release() {
        flushImpressions()
        // Cleared after the final flush, so later calls send nothing until a new provider is set.
        pageViewIdProvider = null
    }
}
