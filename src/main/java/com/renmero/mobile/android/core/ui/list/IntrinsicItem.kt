package com.renmero.mobile.android.core.ui.list

import androidx.compose.runtime.Composable

/**
 * A data class representing an item within a list, providing the necessary configuration for rendering
 * and managing its behavior in a UI list.
 *
 * @property content A composable lambda function defining the UI content of the item.
 * @property isStickyHeader Indicates whether the item is a sticky header in the list.
 * @property needHeightCalculation Determines if the item requires height calculation for its content.
 */
internal data class IntrinsicItem(
    val content: @Composable () -> Unit,
    val isStickyHeader: Boolean,
    val needHeightCalculation: Boolean,
)
