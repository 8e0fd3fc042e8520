package com.renmero.mobile.android.lib.product.domain.model

import com.renmero.mobile.android.lib.product.data.dto.ContentState

/**
 * One side's padding of a product card.
 */
public enum class ProductPaddingSize {
    XSmallPadding,
    SmallPadding,
    MediumPadding,
    LargePadding,
    XLargePadding,
    ;

    public companion object {
        /** The padding of the same name; null when the configuration gives none. */
        @JvmStatic
        public fun map(padding: ContentState?): ProductPaddingSize? = padding?.let { valueOf(it.name) }
    }
}
