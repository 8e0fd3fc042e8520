package com.renmero.mobile.android.core.common.domain.model.order

/**
 * The state of a placed order. Codes that match no constant give UNKNOWN.
 */
enum class OrderStatus {
    UNKNOWN,
    FUTURE,
    PICKING,
    PICKED,
    DELIVERED,
    CANCELLED,
    SCRATCHED;

    companion object {
        @JvmStatic
        fun fromCode(code: String?): OrderStatus = entries.firstOrNull { it.name == code } ?: UNKNOWN
    }
}
