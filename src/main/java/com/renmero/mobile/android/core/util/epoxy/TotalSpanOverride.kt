package com.renmero.mobile.android.core.util.epoxy

import com.airbnb.epoxy.EpoxyModel

/** Makes a model span the whole grid row. */
object TotalSpanOverride : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
