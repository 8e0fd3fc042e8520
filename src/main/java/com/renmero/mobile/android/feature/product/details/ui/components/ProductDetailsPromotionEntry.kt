package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion

/**
 * The Kotlin entry of ProductDetailsPromotionKt.ProductDetailsPromotion (compiled form): one promotion of the
 * product, which calls [onClick] when tapped.
 */
@Composable
internal fun ProductDetailsPromotion(
    modifier: Modifier = Modifier,
    promotion: ItemPromotion,
    onClick: () -> Unit,
) {
    ProductDetailsPromotionKt.ProductDetailsPromotion(
        androidx.compose.ui.r.of(modifier), promotion, onClick, r.of(currentComposer), 0, 0,
    )
}
