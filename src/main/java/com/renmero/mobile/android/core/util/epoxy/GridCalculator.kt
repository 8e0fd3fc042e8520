package com.renmero.mobile.android.core.util.epoxy

import android.content.Context
import com.renmero.mobile.android.core.util.ContextValueProvider

/**
 * How many items of a [GridCardType] fit in one row: [columns] gives the grid's column count for
 * the context (one of the lib.common.gridcalculator rules); a full-width item is one a row.
 */
class GridCalculator(
    private val context: Context,
    private val columns: ContextValueProvider,
) {

    /** Null when the rule gives no positive column count; callers then take their own default. */
    fun numPerRow(cardType: GridCardType): Int? =
        if (cardType.isFullWidth) 1 else columns.resolveValue(context).takeIf { it > 0 }
}
