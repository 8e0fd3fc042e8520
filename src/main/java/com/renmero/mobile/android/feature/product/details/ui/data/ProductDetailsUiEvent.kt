/*
 * Defines the closed set of user actions and navigation requests that the product details screen
 * can emit. Each case carries only the data its handler needs, such as IDs, analytics data, a
 * banner action, an Android Intent or a Uri; cases without data are singleton objects.
 */
package com.renmero.mobile.android.feature.product.details.ui.data

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import java.util.UUID

/**
 * Being sealed, a when over this type can be exhaustive, so adding a case breaks every such when
 * until it handles it.
 */
sealed interface ProductDetailsUiEvent {

    /**
     * data is List<Any>, so a receiver must check each element's type before use.
     */
    data class ImageClickEvent(
        val startingPosition: Int,
        val data: List<Any>,
    ) : ProductDetailsUiEvent

    data class ListClickedEvent(
        val productItem: ProductItem,
        val pageViewId: UUID?,
        val analyticsData: AnalyticsProductListData,
    ) : ProductDetailsUiEvent

    data class BannerClickedEvent(
        val bannerAction: BannerAction,
    ) : ProductDetailsUiEvent

    data class AddToRegularsClickedEvent(
        val productItem: ProductItem,
        val analyticsData: AnalyticsProductListData,
    ) : ProductDetailsUiEvent

    data class PromotionClickedEvent(
        val promotionId: String,
        val promotionType: PromotionType,
    ) : ProductDetailsUiEvent

    data class ShowInstalmentsDialogEvent(
        val financingPlans: FinancingPlans,
    ) : ProductDetailsUiEvent

    /**
     * Carries no payload, so one shared instance serves every dismissal.
     */
    data object BottomSheetDismissEvent : ProductDetailsUiEvent

    data class CustomButtonClickedEvent(val productId: String) : ProductDetailsUiEvent

    data class ShareItemClickedEvent(val shareLink: String) : ProductDetailsUiEvent

    data class FavouriteClickedEvent(val isFavourite: Boolean) : ProductDetailsUiEvent

    data class BrandClickEvent(val brand: String) : ProductDetailsUiEvent

    data class NavigateToAllReviewsEvent(val retailerProductId: String) : ProductDetailsUiEvent

    /**
     * Carries both the retailer product ID and the product ID, unlike NavigateToAllReviewsEvent,
     * which has only the former.
     */
    data class WriteReviewClickedEvent(
        val retailerProductId: String,
        val productId: String,
    ) : ProductDetailsUiEvent

    data object LaunchLoginEvent : ProductDetailsUiEvent

    data class LaunchAgeVerificationEvent(val intent: Intent) : ProductDetailsUiEvent

    data class ContentBlockClickedEvent(val uri: Uri, val sourceEventId: UUID?) : ProductDetailsUiEvent
    data class PharmacyBadgeActionClickEvent(val pageViewId: UUID?) : ProductDetailsUiEvent
}
