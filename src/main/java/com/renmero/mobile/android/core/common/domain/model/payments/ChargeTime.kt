package com.renmero.mobile.android.core.common.domain.model.payments

/**
 * When the customer is charged. Parcelled by name.
 */
enum class ChargeTime {
    AT_CHECKOUT,
    AT_SETTLEMENT,
}
