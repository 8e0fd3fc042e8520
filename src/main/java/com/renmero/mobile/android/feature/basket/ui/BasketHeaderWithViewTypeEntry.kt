package com.renmero.mobile.android.feature.basket.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel

/**
 * The Kotlin entry of BasketHeaderKt.basketHeader (compiled form): the basket's header with its view-type and clear-basket
 * buttons and the selected proposition's badge.
 */
@Composable
internal fun BasketHeader(
    basketProductType: BasketProductUiModel,
    badgeState: PropositionBadgeState,
    onAddAllClick: () -> Unit,
    onClearBasketClick: () -> Unit,
) {
    BasketHeaderKt.basketHeader(
        basketProductType, badgeState, androidx.compose.ui.r.of(Modifier), true, onAddAllClick, onClearBasketClick, r.of(currentComposer), 0, 0,
    )
}
