package com.renmero.mobile.android.core.common.domain.model.payments

/**
 * The scheme of a payment card; NOT_RECOGNISED for any other. Parcelled by name.
 */
enum class CardType {
    VISA,
    VISA_DEBIT,
    MASTERCARD,
    AMEX,
    MADA,
    JCB,
    CARTE_BANCAIRE,
    NOT_RECOGNISED,
}
