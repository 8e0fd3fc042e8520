/*
 * Reports product-details screen activity to analytics. Most methods build one event from a
 * ProductItem and pass it to EventIdProvider.createEventId. Regulars toasts go to
 * RegularsAnalytics and shopping-list changes go to ShoppingListsAnalytics. trackProductView is
 * the only asynchronous path: in the caller's coroutine scope it gathers basket, order-history and
 * subscription state, then sends a detail-view event followed by a page-view event. Several
 * methods send nothing when the page view id is null.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.PageViewEvent2
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.order.history.domain.usecase.FetchOrderHistoryUseCase
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.product.domain.analytics.SelectItemPromotionClickEvent
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics.RegularsEventType
import com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListsAnalytics
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProductDetailsAnalytics @javax.inject.Inject constructor(
    private val analytics: EventIdProvider,
    private val orderHistoryUseCase: FetchOrderHistoryUseCase,
    private val subscriptionRepository: SubscriptionStatusProvider,
    private val productAnalytics: ProductAnalyticsMapper,
    private val userConsent: ConsentPreferences,
    private val basketUseCase: BasketSnapshotProvider,
    private val shoppingListsAnalytics: ShoppingListsAnalytics,
    private val regularsRepository: RegularsAnalytics,
) {
    /**
     * Drops the event silently unless both label and pageViewId are present.
     */
    fun trackDetailsAction(action: String, pageViewId: UUID?, label: String?) {
        if (label != null && pageViewId != null) {
            analytics.createEventId(ProductDetailsActionEvent(pageViewId, label, action))
        }
    }

    /**
     * Returns at once because the work runs in a coroutine launched on scope. The detail-view
     * event is sent before the page-view event, so a failure between them means only the first is
     * sent.
     */
    fun trackProductView(
        scope: CoroutineScope,
        productItem: ProductItem,
        index: Int?,
        productListName: String?,
        promotedCampaign: PromotedCampaign?,
        productUrl: String,
    ) {
        scope.launch {
            try {
                // The basket is read before the two async fetches start, and the same snapshot
                // feeds both the emptyBasket flag and the in-basket quantity.
                val basket = basketUseCase()
                // Order history and subscription status are fetched concurrently while the
                // analytics item is built, and are awaited only just before the first event is
                // created.
                val orderHistoryCount = async { orderHistoryUseCase() }
                val hasSubscription = async { subscriptionRepository.fetchStatus() }
                // A null index is reported as position 0.
                val itemWithItemIndex = ProductAnalyticsMapper.fromProductItemDefaults(
                    productAnalytics, productItem, index ?: 0, productListName,
                    null, false, 0, null, null, null, null, null, 0x7f0, null,
                )
                val productItemWithIndex = addCampaignInfo(
                    product = itemWithItemIndex,
                    productItem = productItem,
                    promotedCampaign = promotedCampaign,
                )

                // A blank banner id is treated like a missing one, so customerId is either null or
                // non-blank.
                val bannerId = userConsent.bannerId?.takeUnless { it.isBlank() }
                // True when the basket is null, its items are null or it has no items.
                val basketWasEmpty = basket?.items.isNullOrEmpty()

                val orderHistoryCount2 = orderHistoryCount.await()
                val hasSubscription2 = hasSubscription.await()

                // The cast throws if the order-history result is neither an Int nor null; the
                // catch below then swallows it and neither event is sent. imageId is null for a
                // product with no images.
                analytics.createEventId(
                    ProductDetailViewEvent(
                        analyticsProductItem = productItemWithIndex,
                        customerId = bannerId,
                        emptyBasket = basketWasEmpty,
                        recentOrdersCount = orderHistoryCount2 as Int?,
                        hasActiveSubscription = hasSubscription2,
                        imageCount = productItem.imageIds.size,
                        productUrl = productUrl,
                        imageId = productItem.imageIds.firstOrNull(),
                    ),
                )

                // The in-basket amount sums quantity over basket lines with this
                // retailerProductId, e.g. lines of 2 and 3 give 5. It is 0 when no lines match or
                // the basket or its items are null. A missing rating summary is sent as 0f.
                analytics.createEventId(
                    PageViewEvent2(
                        pageType = PageViewEvent2.PageType.PRODUCT_DETAILS,
                        retailerProductId = productItem.retailerProductId,
                        productRating = productItem.productRatingSummary?.overallRating ?: 0f,
                        bopAmountInBasket = basket?.items?.filter { it.retailerProductId == productItem.retailerProductId }?.sumOf { it.quantity }
                            ?: 0,
                        bopAvailability = productItem.isAvailable(),
                    ),
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope still stops this coroutine; otherwise the
                // Throwable branch would swallow the cancellation. On the JVM, kotlinx.coroutines
                // uses this same exception type.
                throw e
            } catch (e: Throwable) {
                // Failures while reporting are ignored
            }
        }
    }

    fun trackProductEvent(
        productItem: ProductItem,
        pageViewId: UUID?,
        index: Int,
        promotionId: String,
        promotionName: String,
        retailerPromotionId: String,
    ) {
        // Without a page view id no event is sent.
        if (pageViewId == null) return
        // The index is sent as text, and the list is always the product-details OTHER section.
        // advertId is null unless the product has a featured campaign.
        analytics.createEventId(
            SelectItemPromotionClickEvent(
                pageViewId = pageViewId,
                retailerProductId = productItem.retailerProductId,
                productName = productItem.description,
                productId = productItem.productId,
                index = index.toString(),
                promotionId = promotionId,
                retailerPromotionId = retailerPromotionId,
                promotionName = promotionName,
                list = AnalyticsProductListBase.Sectioned(ScreenName.PRODUCT_DETAILS, ScreenSection.OTHER).name,
                advertId = productItem.featuredProductCampaign?.trackId,
                isFromFOP = false,
            ),
        )
    }

    fun trackRegularAdded(pageViewId: UUID?) {
        regularsRepository.trackToastDisplayed(pageViewId, RegularsEventType.RegularAdded)
    }

    /**
     * The flag alone picks the event type: true reports RegularRemoved and false reports
     * NetworkError.
     */
    fun trackRegularToggled(pageViewId: UUID?, shouldRemove: Boolean) {
        if (shouldRemove) {
            regularsRepository.trackToastDisplayed(pageViewId, RegularsEventType.RegularRemoved)
        } else {
            regularsRepository.trackToastDisplayed(pageViewId, RegularsEventType.NetworkError)
        }
    }

    fun trackShareClick(productItem: ProductItem, pageViewId: UUID?) {
        // As with the promotion click, nothing is sent without a page view id.
        if (pageViewId == null) return

        analytics.createEventId(
            ShareProductClickEvent(
                id = productItem.retailerProductId,
                name = productItem.description,
                pageViewId = pageViewId,
            ),
        )
    }

    /**
     * Needs no page view id; a product without a rating summary reports 0f.
     */
    fun trackStarRatingClick(productItem: ProductItem) {
        analytics.createEventId(
            StarRatingClickedEvent(
                retailerProductId = productItem.retailerProductId,
                starRating = productItem.productRatingSummary?.overallRating ?: 0f,
            ),
        )
    }

    fun trackShoppingListChange(
        productItem: ProductItem,
        displayedOnProductDetails: Boolean,
        pageViewId: UUID?,
        productListData: AnalyticsProductListData,
    ) {
        val displayedProductInfo = DisplayedProductInfo(
            productItem = productItem,
            displayInfo = productListData,
        )

        // True logs the item as checked and false as removed, with the same page view id and
        // product info in both cases.
        if (displayedOnProductDetails) {
            shoppingListsAnalytics.logItemChecked(pageViewId, displayedProductInfo)
        } else {
            shoppingListsAnalytics.logItemRemoved(pageViewId, displayedProductInfo)
        }
    }

    /**
     * Returns product unchanged when there is no campaign. Otherwise it sets campaign id and name,
     * marks the item featured, and takes source and trackId from the product's own
     * featuredProductCampaign, falling back to UNKNOWN and null. It replaces any badges with the
     * single "Featured" badge.
     */
    private fun addCampaignInfo(
        product: AnalyticsProductItem,
        productItem: ProductItem,
        promotedCampaign: PromotedCampaign?,
    ) = if (promotedCampaign == null) {
        product
    } else {
        product.copy(
            campaignId = promotedCampaign.id,
            campaignName = promotedCampaign.name,
            isFeatured = true,
            contentSource = productItem.featuredProductCampaign?.source ?: ContentSource.UNKNOWN,
            trackId = productItem.featuredProductCampaign?.trackId,
            badges = listOf("Featured"),
        )
    }

    companion object
}
