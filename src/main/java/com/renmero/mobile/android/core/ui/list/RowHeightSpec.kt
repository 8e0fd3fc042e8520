package com.renmero.mobile.android.core.ui.list

import androidx.annotation.DimenRes

/**
 * Sealed class representing different types of row height specifications for UI layout.
 */
internal sealed class RowHeightSpec {
    /**
     * heightResource holds a dimension resource ID, not a pixel value.
     */
    data class MaxByOthersInRow(@DimenRes val heightResource: Int) : RowHeightSpec()

    object Default : RowHeightSpec()
}
