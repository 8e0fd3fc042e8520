package com.renmero.mobile.android.core.grid.model

import androidx.annotation.DimenRes

/**
 * Sealed, so an exhaustive when over row heights covers both cases.
 */
sealed interface RowHeight {
    data object WrapContent : RowHeight

    /**
     * Sets the height of the row to the height of
     * the largest child in it.
     */
    data class MaxByRow(@DimenRes val minHeightRes: Int?) : RowHeight
}
