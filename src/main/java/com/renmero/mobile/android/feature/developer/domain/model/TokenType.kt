package com.renmero.mobile.android.feature.developer.domain.model

/**
 * The stored auth tokens that developer options can read or corrupt.
 */
enum class TokenType {
    DEVICE_TOKEN,
    DEVICE_CUSTOMER_TOKEN,
    REFRESH_TOKEN,
}
