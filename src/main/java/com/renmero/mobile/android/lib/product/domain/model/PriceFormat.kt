package com.renmero.mobile.android.lib.product.domain.model

/**
 * How a product card shows its original price.
 */
public enum class PriceFormat {
    TEXT,
    STRIKETHROUGH,
    ;

    public companion object {
        /** The format of the same name (case ignored); null for a null or unknown value. */
        @JvmStatic
        public fun map(format: String?): PriceFormat? = entries.firstOrNull { it.name.equals(format, ignoreCase = true) }
    }
}
