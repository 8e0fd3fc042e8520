package com.renmero.mobile.android.lib.composablepage.ui.util

import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem

/**
 * The layout with its floating components removed, and those components in tree order.
 */
@StabilityInferred(parameters = 0)
internal data class ItemWithFloatingComponents(
    val item: LayoutItem,
    val floatingComponents: List<LayoutItem.Component>,
)
