/*
 * Provides a grid span function that stretches an item across the rest of its current line.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object CouponsFullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * maxCurrentLineSpan is the space left on the line, so with 3 columns and 1 already used, the
     * span is 2.
     */
    fun spanFullLine(item: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(item.maxCurrentLineSpan)
    override fun invoke(item: LazyGridItemSpanScope) = spanFullLine(item)
}
