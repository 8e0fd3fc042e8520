package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * A product error of a cart update.
 */
class ProductErrorDto {

    @Serializable
    data class Detail(
        val code: String,
    ) {
        /** The code as an [ErrorCode]; a code the app does not know is UNKNOWN. */
        val codeEnum: ErrorCode
            get() = ErrorCode.entries.firstOrNull { it.name == code } ?: ErrorCode.UNKNOWN

        enum class ErrorCode {
            FULLY_EXCEEDED_MAX_QUANTITY,
            OUT_OF_STOCK,
            UNKNOWN,
        }
    }
}
