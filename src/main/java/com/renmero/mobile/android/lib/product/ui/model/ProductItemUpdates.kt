/*
 * Applies a favourite, regular or shopping list update event to a mixed list; all three public
 * functions go through the private applyUpdate.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent

/** Product items of a mixed list pass through the event; other entries stay as they are. */
private fun List<Any>.applyUpdate(event: ProductTransformer): List<Any> =
    map { if (it is ProductItem) event.mapItem(it) else it }

/**
 * The three functions differ only in the event type they accept, each a ProductTransformer. The
 * result is a new list of the same size and order, in which mapItem has been called once per
 * ProductItem.
 */
fun List<Any>.applyFavoriteUpdate(event: FavoriteUpdateEvent): List<Any> = applyUpdate(event)

fun List<Any>.applyRegularUpdate(event: RegularUpdateEvent): List<Any> = applyUpdate(event)

fun List<Any>.applyListUpdate(event: ListUpdateEvent): List<Any> = applyUpdate(event)
