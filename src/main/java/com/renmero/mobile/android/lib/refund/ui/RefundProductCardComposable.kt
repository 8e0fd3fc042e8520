@file:JvmName("RefundProductCardComposable")

package com.renmero.mobile.android.lib.refund.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel

/**
 * The Kotlin entry of RefundProductCardKt.RefundProductCard (compiled form): the refund card of [product], its card
 * and button clicks, and the click on a restricted product.
 */
@Composable
fun RefundProductCard(
    product: RefundUiModel,
    modifier: Modifier = Modifier,
    fillMaxHeight: Boolean = false,
    onCardClick: (RefundUiModel) -> Unit = {},
    onButtonClick: (RefundUiModel) -> Unit = {},
    onRestrictedClick: () -> Unit = {},
) {
    RefundProductCardKt.RefundProductCard(
        androidx.compose.ui.r.of(modifier), product, fillMaxHeight, onCardClick, onButtonClick, onRestrictedClick,
        r.of(currentComposer), 0, 0,
    )
}
