/*
 * Records which products were shown on one page view and reports them to several sinks. getItems()
 * gives featured-product impressions, getEvents() gives a content-experience event for CITRUS_AD
 * products, config gives a GA4 view-item-list event, and session gives a web impression event with
 * per-product detail. Two flags shape only the GA4 side. With ga4ViewBasketFeatureEnabled off,
 * every product is sent. With it on, basket products (recognised by their product list name) are
 * dropped, unless selectiveCheckoutEnabled is on, in which case only the unselected ones are added
 * back. isEnabledByDefault follows the same rule, and both filtered lists are computed once,
 * lazily.
 */
package com.renmero.mobile.android.lib.product.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEventType
import com.renmero.mobile.android.core.analytics.events.ImpressionEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventSource
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventType
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceItemSource
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.toAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewItemListEventV4
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsEvents
import com.renmero.mobile.android.webanalytics.EventTyped
import com.renmero.mobile.android.webanalytics.ProductImpressionEventV1
import com.renmero.mobile.android.webanalytics.ProductImpressionEventV1CheckoutWalk
import com.renmero.mobile.android.webanalytics.ProductImpressionEventV1Product
import com.renmero.mobile.android.webanalytics.ProductImpressionEventV1Promotion
import java.util.Locale
import java.util.UUID

/**
 * Both flags default to false, which sends every product to GA4; pageEventId is optional, and
 * among the reported events only the web session event uses it.
 */
class ProductImpressionEvent(
    val pageViewId: UUID,
    val productImpressions: List<AnalyticsProductItem>,
    val pageEventId: UUID? = null,
    val ga4ViewBasketFeatureEnabled: Boolean = false,
    val selectiveCheckoutEnabled: Boolean = false,
) : AnalyticsEvent(), WebSessionProvider, FirebaseReporterConfig, ContentExperienceEventSource, ContentExperienceItemSource {
    override val sessionId get() = pageViewId
    /**
     * Keeps featured-product track ids that are non-null, non-blank and unique, in first-seen
     * order, and wraps them in one impression; for ids a, a, blank and null it gives one
     * impression with [a]. When none remain, the return inside the inline ifEmpty leaves
     * getItems() with an empty list.
     */
    override fun getItems(): List<ImpressionEvent> {
            return productImpressions
                .filter { it.contentSource.isFeaturedProduct }
                .mapNotNull { it.trackId }
                .filter { it.isNotBlank() }
                .distinct()
                .ifEmpty { return emptyList() }
                .let { trackIds -> listOf(ImpressionEvent(sessionId, AnalyticsEventType.FEATURED_PRODUCT, trackIds)) }
        }

    override val config: GoogleAnalyticsEvent
        get() {
            // Example with A outside the basket, B a selected basket product and C an unselected
            // one: with the flag off, A, B and C are sent; with the flag on, only A is sent; with
            // selectiveCheckoutEnabled as well, A and C are sent.
            val eventProductItems =
                if (!ga4ViewBasketFeatureEnabled) {
                    productImpressions
                } else {
                    buildList {
                        addAll(nonBasketProducts)
                        if (selectiveCheckoutEnabled) {
                            addAll(basketProducts)
                        }
                    }
                }
            // The currency is taken from the first item only; it becomes an empty string when the
            // list is empty or that item has no price or currency unit.
            return ViewItemListEventV4(
                currency = eventProductItems.firstOrNull()?.price?.currencyUnit?.code.orEmpty(),
                items = eventProductItems.map { it.toAnalyticsEvent(1) },
            )
        }

    /**
     * True whenever the basket flag is off, even with no products; otherwise true exactly when
     * config would list at least one item.
     */
    override val isEnabledByDefault: Boolean
        get() = !ga4ViewBasketFeatureEnabled || nonBasketProducts.isNotEmpty() || (selectiveCheckoutEnabled && basketProducts.isNotEmpty())

    /**
     * Matches CITRUS_AD by equality rather than isFeaturedProduct, and keeps blank and duplicate
     * track ids; returns null when no CITRUS_AD product has a track id.
     */
    override fun getEvents(): ContentExperienceEvent? =
            productImpressions
                .filter { it.contentSource == ContentSource.CITRUS_AD }
                .mapNotNull { it.trackId }
                .ifEmpty { null }
                ?.let { ContentExperienceEvent(ContentExperienceEventType.FEATURED_PRODUCT_IMPRESSION, it) }

    /**
     * Rebuilt on every read, with one entry per impression in list order. The page event id is
     * lowercased with Locale.US, so the text does not depend on the device locale, and it is null
     * when none was given.
     */
    override val session: EventTyped
        get() =
            ProductImpressionEventV1(
                pageEventID = pageEventId?.toString()?.lowercase(Locale.US),
                products =
                productImpressions.map {
                    // Only the first promotion fills promotionID and promotionText, while all
                    // promotions go to promotion. Empty badge and promotion lists become null,
                    // enums are sent by name, and the section index and rating are sent as
                    // strings.
                    val firstPromotion = it.promotions.firstOrNull()
                    ProductImpressionEventV1Product(
                        advertID = it.trackId,
                        badges = it.badges.takeIf { it.isNotEmpty() },
                        campaignID = it.campaignId,
                        campaignName = it.campaignName,
                        checkoutWalk =
                        it.checkoutWalkInfo?.let { checkoutWalkInfo ->
                            ProductImpressionEventV1CheckoutWalk(
                                sectionIndex = checkoutWalkInfo.sectionIndex?.toString(),
                                sectionName = checkoutWalkInfo.sectionName,
                                sectionProductsEngine = checkoutWalkInfo.sectionProductsEngine,
                            )
                        },
                        clusterName = it.clusterName,
                        gridID = it.gridId,
                        groupName = it.groupName,
                        groupType = it.groupType,
                        isFavorite = it.isFavorite,
                        isInList = it.isInList,
                        isNew = it.isNew,
                        isRegular = it.isRegular,
                        productID = it.productId,
                        productStarRating = it.rating?.toString(),
                        promotion =
                        it.promotions
                            .map { promo ->
                                ProductImpressionEventV1Promotion(
                                    promo.promotionId,
                                    promo.presentationMode.name,
                                    promo.description,
                                    promo.promotionType.name,
                                )
                            }
                            .takeIf { it.isNotEmpty() },
                        promotionID = firstPromotion?.promotionId,
                        promotionText = firstPromotion?.description,
                        retailerProductID = it.retailerProductId,
                        sequence = it.index,
                        unavailableReason = it.unavailableReason?.name,
                    )
                },
            )

    /**
     * The two flags take part in equality, so events with the same products but different flags
     * are not equal; hashCode below combines the same five fields.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ProductImpressionEvent -> false
            pageViewId != other.pageViewId -> false
            productImpressions != other.productImpressions -> false
            pageEventId != other.pageEventId -> false
            ga4ViewBasketFeatureEnabled != other.ga4ViewBasketFeatureEnabled -> false
            selectiveCheckoutEnabled != other.selectiveCheckoutEnabled -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = pageViewId.hashCode()
        result = 31 * result + productImpressions.hashCode()
        result = 31 * result + (pageEventId?.hashCode() ?: 0)
        result = 31 * result + ga4ViewBasketFeatureEnabled.hashCode()
        result = 31 * result + selectiveCheckoutEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductImpressionEvent(pageViewId=$pageViewId" +
            ", productImpressions=$productImpressions" +
            ", pageEventId=$pageEventId" +
            ", isGa4ViewBasketFeatureEnabled=$ga4ViewBasketFeatureEnabled" +
            ", isSelectiveCheckoutFeatureEnabled=$selectiveCheckoutEnabled" +
            ")"

    /**
     * A product counts as a basket product when BasketAnalyticsEvents recognises its product list
     * name; selection plays no part here.
     */
    fun isBasketProduct(product: AnalyticsProductItem) = BasketAnalyticsEvents.isBasketEvent(product.productListName)

    // Products outside the basket, and unselected basket products.
    private val nonBasketProducts by lazy { productImpressions.filterNot { isBasketProduct(it) } }
    /**
     * Basket products left unselected; a selected basket product falls into neither lazy list, so
     * GA4 never receives it while the basket flag is on.
     */
    private val basketProducts by lazy { productImpressions.filter { isBasketProduct(it) && !it.selected } }
}
