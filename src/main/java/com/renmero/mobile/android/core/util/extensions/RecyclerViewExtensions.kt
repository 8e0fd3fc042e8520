package com.renmero.mobile.android.core.util.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * How many items of the fixed [itemWidth] fit side by side in this list's width inside its
 * padding; a row always holds at least one.
 */
fun RecyclerView.getAvailableSpanForGrid(itemWidth: Int): Int =
    (contentWidth() / itemWidth).coerceAtLeast(1)

/**
 * How many items at least [minItemWidth] wide, with [spacing] between neighbours, fit in one row
 * of this list; a row always holds at least one.
 */
fun RecyclerView.getAvailableSpanForList(minItemWidth: Int, spacing: Int): Int =
    ((contentWidth() + spacing) / (minItemWidth + spacing)).coerceAtLeast(1)

private fun RecyclerView.contentWidth(): Int = width - paddingLeft - paddingRight
