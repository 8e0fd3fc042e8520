package com.renmero.mobile.android.core.common.domain.model.payments

/**
 * Whether a payment of an order went through.
 */
enum class PaymentStatus {
    Success,
    Failed,
}
