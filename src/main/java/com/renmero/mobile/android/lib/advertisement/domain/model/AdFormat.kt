package com.renmero.mobile.android.lib.advertisement.domain.model

/**
 * The advert's format (layout type). Values not shown by any caller are the constant's own name.
 */
public enum class AdFormat(public val value: String) {
    HORIZONTAL("HORIZONTAL"),
    DOUBLE_TILE("DOUBLE_TILE"),
    PRODUCT_CARD("PRODUCT_CARD"),
    IMAGE_ADVERT("IMAGE_ADVERT"),
    SHOPPABLE("SHOPPABLE"),
    ;

    public companion object {
        /** Null for a null or unknown value; case is ignored. */
        @JvmStatic
        public fun get(value: String?): AdFormat? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
