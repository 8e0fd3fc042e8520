/*
 * Adds a RecyclerView extension that works out how many columns basket items can use in grid and
 * list layouts. It reads item sizes from dimension resources, so the counts follow the device's
 * density and any resource qualifiers, and returns both counts together.
 */
@file:JvmName("BasketFragmentKt")

package com.renmero.mobile.android.feature.basket.ui

import androidx.recyclerview.widget.RecyclerView
import com.renmero.mobile.android.core.util.extensions.getAvailableSpanForGrid
import com.renmero.mobile.android.core.util.extensions.getAvailableSpanForList
import com.renmero.mobile.feature.basket.R

fun RecyclerView.createSpanAmount(): SpanAmountForGridAndList {
    val gridSpanAmount = getAvailableSpanForGrid(resources.getDimensionPixelSize(R.dimen.basket_grid_item_width))
    // The list count needs both a minimum item width and the spacing between items, while the grid
    // count needs only a fixed item width.
    val listSpanAmount = getAvailableSpanForList(
        resources.getDimensionPixelSize(R.dimen.basket_list_item_min_width),
        resources.getDimensionPixelSize(R.dimen.basket_list_item_spacing)
    )
    // The arguments are positional: the list count goes first and the grid count second.
    return SpanAmountForGridAndList(listSpanAmount, gridSpanAmount)
}
