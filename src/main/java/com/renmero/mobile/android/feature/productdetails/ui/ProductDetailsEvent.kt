/*
 * Closed set of one-off events. Each event is a value that holds only what its handler needs: a
 * reference to navigate to, analytics data to report, or a flag. Because the interface is sealed,
 * a when expression over it must be exhaustive, so a new case fails to compile in each such
 * expression until that expression handles it.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem
import java.util.UUID

/**
 * One-off events of ProductDetailsViewModel, handled by ProductDetailsActivity.
 */
sealed interface ProductDetailsEvent {

    data class PromotionClickedEvent(
        val promotionReference: PromotionReference,
        val promotionType: PromotionType,
    ) : ProductDetailsEvent

    /**
     * A single object, since asking for login needs no data.
     */
    data object LaunchLoginEvent : ProductDetailsEvent

    /**
     * ListClickedEvent and AddToRegularsClickedEvent differ only in ListClickedEvent's
     * sourceEventId, which may be null.
     */
    data class ListClickedEvent(
        val product: ProductItem,
        val sourceEventId: UUID?,
        val analyticsData: AnalyticsProductListData,
    ) : ProductDetailsEvent

    data class AddToRegularsClickedEvent(
        val product: ProductItem,
        val analyticsData: AnalyticsProductListData,
    ) : ProductDetailsEvent

    data class CommunicationsBlockClickedEvent(val uri: Uri, val sourceEvent: UUID?) : ProductDetailsEvent

    /** sourceEventId is the id of the banner click report. */
    data class LaunchAdBannerDeepLink(
        val uri: Uri,
        val sourceEventId: UUID?,
        val title: String,
    ) : ProductDetailsEvent

    data class NavigateToQuickAdd(
        val product: QuickAddProductItem,
        val analyticsData: QuickAddAnalyticsData,
    ) : ProductDetailsEvent

    /**
     * Both review events carry only the product reference, so the handler chooses the destination
     * by the event type alone.
     */
    data class WriteReviewClickedEvent(val retailerProductId: RetailerProductReference) : ProductDetailsEvent

    data class NavigateToAllReviews(val retailerProductId: RetailerProductReference) : ProductDetailsEvent

    data class FavouriteClickedEvent(val isFavourite: Boolean) : ProductDetailsEvent

    data class ProductClickedEvent(
        val retailerProductId: RetailerProductReference,
        val groupContribution: Double,
        val isFeatured: Boolean,
        val analyticsData: AnalyticsProductListData,
        val index: Int?,
    ) : ProductDetailsEvent

    data class ShowInstalmentsDialog(val financingPlans: FinancingPlans) : ProductDetailsEvent

    data class PharmacyBadgeActionClickEvent(val pageViewId: UUID?) : ProductDetailsEvent

    data class ImageClickEvent(val productImageRequest: ProductImageRequest) : ProductDetailsEvent

    data class ShareItemClickedEvent(val shareLink: String) : ProductDetailsEvent
}
