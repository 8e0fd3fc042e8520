/*
 * Overrides the four visibility queries so each scans attached children in layout order, forward
 * for the first and backward for the last. Each child is tested against the parent's globally
 * visible rectangle instead of its layout bounds. Each query returns the adapter position of the
 * first child that passes, or -1 when none does.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout manager that decides item visibility against the on-screen visible area of the
 * parent, so items covered by a collapsing app bar are not reported as visible.
 */
internal class FixedForAppBarLayoutManager(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {

    override fun findFirstCompletelyVisibleItemPosition(): Int = findVisibleChild(0, childCount, true)?.let(this::getPosition) ?: -1

    override fun findFirstVisibleItemPosition(): Int = findVisibleChild(0, childCount, false)?.let(this::getPosition) ?: -1

    override fun findLastCompletelyVisibleItemPosition(): Int = findVisibleChild(childCount - 1, -1, true)?.let(this::getPosition) ?: -1

    override fun findLastVisibleItemPosition(): Int = findVisibleChild(childCount - 1, -1, false)?.let(this::getPosition) ?: -1

    /**
     * Walks child indices from fromIndex toward toIndex, which is excluded, stepping by +1 or -1
     * according to their order. With childCount 0, both the forward range 0..0 and the backward
     * range -1..-1 are empty, so null is returned.
     */
    private fun findVisibleChild(fromIndex: Int, toIndex: Int, completelyVisible: Boolean): View? {
        val next = if (toIndex > fromIndex) 1 else -1
        var index = fromIndex
        while (index != toIndex) {
            val child = getChildAt(index) ?: continue
            if (isChildVisible(child, completelyVisible)) {
                return child
            }
            index += next
        }
        return null
    }

    /**
     * Compares the child's location on screen with the parent's global visible rectangle. Only the
     * axis of the layout orientation is checked, so overlap on the other axis is ignored.
     */
    private fun isChildVisible(child: View, completelyVisible: Boolean): Boolean {
        val location = IntArray(2).also { child.getLocationOnScreen(it) }
        val parent = child.parent as View
        val parentRect = Rect()
        parent.getGlobalVisibleRect(parentRect)

        return if (orientation == RecyclerView.HORIZONTAL) {
            val left = location[0]
            val right = left + child.width

            if (completelyVisible) {
                left >= parentRect.left && right <= parentRect.right
            } else {
                // Partial visibility needs only overlap, and touching edges count as overlap: a
                // child spanning 0..100 against a parent whose visible area starts at 100 passes.
                left <= parentRect.right && right >= parentRect.left
            }
        } else {
            val top = location[1]
            val bottom = top + child.height
            if (completelyVisible) {
                top >= parentRect.top && bottom <= parentRect.bottom
            } else {
                top <= parentRect.bottom && bottom >= parentRect.top
            }
        }
    }
}
