/*
 * Holds a tab's left edge and width in Dp; the right edge is recomputed from both on each read.
 */
package com.renmero.mobile.android.salt.components.tabs

import androidx.compose.ui.unit.Dp

internal data class TabPosition(
    val left: Dp,
    val width: Dp,
) {
    val right: Dp get() = left + width

    override fun toString(): String = "TabPosition(left=$left, right=$right, width=$width)"
}
