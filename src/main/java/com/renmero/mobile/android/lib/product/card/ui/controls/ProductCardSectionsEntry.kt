package com.renmero.mobile.android.lib.product.card.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.semantics.h
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

/**
 * The Kotlin entry of ProductCardControlsSectionKt.productCardControlsSection (compiled form): the card's
 * controls custom actions and row content.
 */
@Composable
internal fun createControlsSection(
    productUIModel: ProductUIModel,
    productIndex: Int,
    listener: ProductListener,
    analyticsData: AnalyticsProductListData,
): ProductCardActions =
    ProductCardControlsSectionKt.productCardControlsSection(
        productUIModel, productIndex, listener, analyticsData, r.of(currentComposer), 0,
    )

/** The Kotlin entry of PromotionCustomActionsKt.buildPromotionCustomActions (compiled form). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun buildPromotionCustomActions(
    productUIModel: ProductUIModel,
    onPromotionClick: (ItemPromotion) -> Unit,
): List<h> =
    PromotionCustomActionsKt.buildPromotionCustomActions(productUIModel, onPromotionClick, r.of(currentComposer), 0)
        as List<h>
