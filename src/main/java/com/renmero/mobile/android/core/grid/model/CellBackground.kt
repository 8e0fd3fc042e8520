package com.renmero.mobile.android.core.grid.model

/** The background painted behind a grid cell: none, or one solid colour (an ARGB int). */
sealed class CellBackground {
    object NoBackground : CellBackground()

    data class SolidBackground(val color: Int) : CellBackground()
}
