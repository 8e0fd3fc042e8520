package com.renmero.mobile.android.core.common.domain.model.checkout

/** How far the gift cards of a checkout cover the basket. */
class GiftCardCoverage {

    enum class Status {
        TOTAL_FULLY_COVERED,
        UNRESTRICTED_PRODUCTS_COVERED,
        LIMIT_REACHED,
        UNKNOWN,
    }
}
