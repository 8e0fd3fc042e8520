/*
 * Renders the empty-trolley button as a single lazy-list entry, followed by a fixed gap. The
 * enabled flag and click handler are fixed when the object is built, so a new state needs a new
 * instance. renderItem extends LazyItemScope, so it can only be called from inside a lazy list's
 * item block.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.basket.ui.split.components.EmptyTrolleyButton

internal class BasketSplitEmptyTrolleyItem(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.renderItem() {
        // animateItemPlacement sits on the column, so the button and its gap move together when
        // the entry shifts.
        Column(
            modifier = Modifier.animateItemPlacement(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            EmptyTrolleyButton(
                enabled = enabled,
                onClick = onClick,
            )
            // Keeping the spacer inside the column makes the itemGap part of this entry.
            Spacer(modifier = Modifier.size(SaltTheme.spacing.itemGap))
        }
    }
}
