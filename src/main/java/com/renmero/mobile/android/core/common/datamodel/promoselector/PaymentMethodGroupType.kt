package com.renmero.mobile.android.core.common.datamodel.promoselector

import kotlinx.serialization.Serializable

/**
 * The name of a payment method group, as the payment selector sends it. NONE is the DTO's default
 * when the name is left out; UNKNOWN stands for a group the app does not know.
 */
@Serializable
enum class PaymentMethodGroupType {
    NONE,
    UNKNOWN,
    PAY_NOW,
    CASH_ON_DELIVERY,
    B2B_DEFERRED_PAYMENT,
    PAYMENTS_INSTALMENTS,
    LOYALTY,
    L_PAY,
    KAKAOPAY,
    NAVERPAY,
}

/**
 * The Kotlin mappers name the same group names PaymentMethodGroupName.
 */
typealias PaymentMethodGroupName = PaymentMethodGroupType
