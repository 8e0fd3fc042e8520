package com.renmero.mobile.android.lib.product.domain.model

import com.renmero.mobile.android.lib.product.data.dto.FopFontSize

/**
 * Text size of a product card element, from the card configuration.
 */
public enum class FontSize {
    Small,
    Medium,
    Large,
    XLarge,
    ;

    public companion object {
        /** The size of the same name; null when the configuration gives none. */
        @JvmStatic
        public fun map(fontSize: FopFontSize?): FontSize? = fontSize?.let { valueOf(it.name) }
    }
}
