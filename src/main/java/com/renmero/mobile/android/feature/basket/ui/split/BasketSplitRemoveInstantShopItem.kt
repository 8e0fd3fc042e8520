/*
 * Renders the remove-instant-shop button as a single lazy-list entry, using the click handler
 * supplied at construction. renderItem extends LazyItemScope, so it must be called from inside a
 * lazy list's item block.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.basket.ui.split.components.RemoveInstantShopButton

internal class BasketSplitRemoveInstantShopItem(
    private val onClick: () -> Unit,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.renderItem() {
        // Placement changes are animated, and a bottom padding of itemGap spaces the button from
        // the next entry.
        RemoveInstantShopButton(
            modifier = Modifier.animateItemPlacement().padding(bottom = SaltTheme.spacing.itemGap),
            onClick = onClick,
        )
    }
}
