/*
 * Defines the closed set of actions a product card can report; each carries only the values needed
 * to carry out that action.
 */
package com.renmero.mobile.android.lib.product.card

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import java.util.UUID

/**
 * Being sealed, an exhaustive when over these cases needs no else branch, so adding a case makes
 * such when expressions stop compiling until it is handled.
 */
sealed interface ProductCardAction {

    /**
     * The last two properties default to null, so callers may omit them, and index is nullable as
     * well.
     */
    data class GoToProductDetails(
        val retailerProductId: String,
        val contribution: Double,
        val featured: Boolean,
        val analyticsData: AnalyticsProductListData,
        val index: Int?,
        val productPageConfiguration: ProductDetailsScreenConfiguration? = null,
        val promotedCampaign: PromotedCampaign? = null,
    ) : ProductCardAction

    data class GoToPromotion(
        val promotionId: String,
        val promotionType: PromotionType,
        val sourceEventId: UUID?,
    ) : ProductCardAction

    /**
     * A data object has a single instance and carries no payload, so every use of it compares
     * equal.
     */
    data object VerifyAlcoholAge : ProductCardAction

    data object GoToLogin : ProductCardAction

    data class ShowProductBottomSheet(
        val product: ProductItem,
        val analyticsData: AnalyticsProductListData,
        val pageViewId: UUID? = null,
    ) : ProductCardAction

    /**
     * Unlike ShowProductBottomSheet, this case has no page view id.
     */
    data class ShowQuickAddDialog(val product: ProductItem, val analyticsData: AnalyticsProductListData) : ProductCardAction

    /**
     * Takes a nullable AnalyticsProductList with a PageId rather than the AnalyticsProductListData
     * the other cases use.
     */
    data class ShowProductAlternativesBottomSheet(
        val product: ProductItem,
        val pageId: PageId,
        val analyticsProductList: AnalyticsProductList?,
    ) : ProductCardAction
}
