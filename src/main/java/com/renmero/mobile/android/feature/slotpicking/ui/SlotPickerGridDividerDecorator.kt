package com.renmero.mobile.android.feature.slotpicking.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of the slot picker's grid of [columns] columns apart: each cell keeps a gap of a dp on every side
 * of it, so neighbouring cells stand two dp apart.
 */
class SlotPickerGridDividerDecorator(
    private val columns: Int,
    recyclerView: RecyclerView,
) : RecyclerView.ItemDecoration() {

    private val gap = recyclerView.resources.displayMetrics.density.toInt().coerceAtLeast(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (columns > 0) outRect.set(gap, gap, gap, gap)
    }
}
