package com.renmero.mobile.core.basket.data.datasource.network.dto

/**
 * Why the server limited a product in a basket update, read from the limited item's reason; a
 * reason the app does not know is UNKNOWN.
 */
enum class CheckoutDto {
    FULLY_EXCEEDED_MAX_QUANTITY,
    OUT_OF_STOCK,
    EXCEEDED_SAVED_FOR_LATER_MAX_SIZE,
    UNKNOWN;

    companion object {
        operator fun invoke(reason: String?): CheckoutDto = entries.firstOrNull { it.name == reason } ?: UNKNOWN
    }
}
