package com.renmero.mobile.android.feature.checkout.domain.model

/**
 * A confirmation that must be given before an order can be placed.
 */
enum class ErrorType {
    TermsAndConditions,
    Age,
}
