package com.renmero.mobile.android.lib.product.card.ui.topicons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

/**
 * The Kotlin entry of ProductCardTopIconsSectionKt.createTopIconsSection (compiled form): the card's top-icon
 * custom actions and row content.
 */
@Composable
internal fun createTopIconsSection(
    productUIModel: ProductUIModel,
    listener: ProductListener,
    analyticsData: AnalyticsProductListData,
): ProductCardActions =
    ProductCardTopIconsSectionKt.createTopIconsSection(productUIModel, listener, analyticsData, r.of(currentComposer), 0)
