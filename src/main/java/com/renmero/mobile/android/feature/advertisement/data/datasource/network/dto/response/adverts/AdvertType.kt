package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts

/**
 * The "type" of an advert item (STATIC_ADVERT, RECIPE_ADVERT) or of an in-grid module item
 * (IMAGE_ADVERT, PRODUCT_ADVERT); UNKNOWN for a type this app does not show.
 */
enum class AdvertType {
    STATIC_ADVERT,
    RECIPE_ADVERT,
    IMAGE_ADVERT,
    PRODUCT_ADVERT,
    UNKNOWN,
    ;

    companion object {
        /** The type named [value], ignoring case; UNKNOWN for null or any other value. */
        @JvmStatic
        fun fromValue(value: String?): AdvertType =
            entries.firstOrNull { it != UNKNOWN && it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
