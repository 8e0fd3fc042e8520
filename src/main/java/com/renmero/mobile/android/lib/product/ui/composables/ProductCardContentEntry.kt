package com.renmero.mobile.android.lib.product.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

/**
 * The Kotlin entry of ProductCardContentKt.ProductCardContent (compiled form): the card with its left side
 * (image, top icons [leftContent]) and right side (info, promotions, controls [rightContent]).
 */
@Composable
internal fun ProductCardContent(
    productUIModel: ProductUIModel,
    onClick: () -> Unit,
    onPromotionClick: (ItemPromotion) -> Unit,
    onAlternativeClick: () -> Unit,
    rightContent: Function3<androidx.compose.ui.r, r, Int, Unit>?,
    leftContent: Function3<androidx.compose.ui.r, r, Int, Unit>,
    modifier: Modifier = Modifier,
) {
    ProductCardContentKt.ProductCardContent(
        productUIModel, onClick, onPromotionClick, onAlternativeClick, rightContent, leftContent,
        androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
