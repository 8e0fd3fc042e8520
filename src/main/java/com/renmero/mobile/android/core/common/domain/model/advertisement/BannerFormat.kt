package com.renmero.mobile.android.core.common.domain.model.advertisement

/** The shape of an advert banner; [format] is the name the advert server sends for it. */
enum class BannerFormat(val format: String) {
    HORIZONTAL("horizontal"),
    DOUBLE_TILE("double_tile"),
    PRODUCT_CARD("product_card"),
    ;

    companion object {
        /** The banner format named [value] by its server name or enum name, ignoring case; null for none. */
        @JvmStatic
        fun fromString(value: String?): BannerFormat? =
            entries.firstOrNull { it.format.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }

        @JvmStatic
        fun getByFormat(format: String?): BannerFormat? = fromString(format)
    }
}
