package com.renmero.mobile.android.core.util.epoxy

import android.content.Context

/**
 * A typed epoxy controller laid out in a grid: [gridCalculator] gives the number of cards per row.
 */
abstract class TypedEpoxyControllerWithGrid<T>(
    context: Context,
    private val gridCalculator: GridCalculator,
    spacingsHolder: RecyclerViewSpacingsHolder,
) : TypedEpoxyControllerWithSpacings<T>(spacingsHolder) {

    /** Cards of [cardType] per row; null when the column count is not positive. */
    protected fun numPerRow(cardType: GridCardType): Int? = gridCalculator.numPerRow(cardType)
}
