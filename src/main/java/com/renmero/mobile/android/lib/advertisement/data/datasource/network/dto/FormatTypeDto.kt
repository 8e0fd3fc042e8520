package com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto

/**
 * The advert "format" of the adverts response; its name is passed on as the AdFormat value.
 */
internal enum class FormatTypeDto {
    HORIZONTAL,
    DOUBLE_TILE,
    PRODUCT_CARD,
    IMAGE_ADVERT,
    SHOPPABLE,
}
