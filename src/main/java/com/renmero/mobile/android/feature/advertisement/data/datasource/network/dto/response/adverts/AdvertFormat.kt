package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts

/**
 * The "format" of an advert item; the name is passed on as the advert's layout type. The formats
 * are those of the adverts response (lib FormatTypeDto) and the two recipe card formats.
 */
enum class AdvertFormat {
    HORIZONTAL,
    DOUBLE_TILE,
    PRODUCT_CARD,
    IMAGE_ADVERT,
    SHOPPABLE,
    COLLECTION_CARD,
    RECIPE_CARD,
    ;

    companion object {
        /** The format named [value], ignoring case; null for null or an unknown format. */
        @JvmStatic
        fun fromValue(value: String?): AdvertFormat? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
