package com.renmero.mobile.android.lib.giftcards.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.giftcards.ui.model.OrderGiftCardsUiModel

/**
 * The Kotlin entry of OrderGiftCardsSectionKt.OrderGiftCardsSection (compiled form): the order's
 * gift cards box, opened or closed by the caller's expanded.
 */
@Composable
fun OrderGiftCardsSection(
    state: OrderGiftCardsUiModel,
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    OrderGiftCardsSectionKt.OrderGiftCardsSection(
        state, expanded, onExpandedChanged, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0
    )
}
