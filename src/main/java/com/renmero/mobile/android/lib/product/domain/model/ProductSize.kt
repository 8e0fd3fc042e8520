package com.renmero.mobile.android.lib.product.domain.model

import com.renmero.mobile.android.lib.product.data.dto.FopSizeDto

/**
 * Size of the product card controls.
 */
public enum class ProductSize {
    Small,
    Medium,
    ;

    public companion object {
        /** The size of the same name; null when the configuration gives none. */
        @JvmStatic
        public fun map(size: FopSizeDto?): ProductSize? = size?.let { valueOf(it.name) }
    }
}
