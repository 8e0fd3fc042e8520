package com.renmero.mobile.android.core.common.domain.model.checkout

/** A payment check named only by its id, as the checkout reports removed and rejected checks. */
data class PaymentCheckReference(
    val id: String,
)
