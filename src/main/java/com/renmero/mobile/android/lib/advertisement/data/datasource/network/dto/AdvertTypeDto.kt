package com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto

/**
 * The advert "type" of the adverts response; it decides how the "fields" object is read.
 */
internal enum class AdvertTypeDto {
    RESPONSIVE_ADVERT,
    STATIC_ADVERT,
}
