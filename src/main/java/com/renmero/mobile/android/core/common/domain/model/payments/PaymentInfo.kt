/*
 * Plain holder for one payment's id, status, funding instrument, method and charge time; it is not
 * Parcelable.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

data class PaymentInfo(
    val paymentId: String?,
    val paymentStatus: PaymentStatus,
    val fundingInstrumentId: String,
    val paymentMethodType: PaymentMethod?,
    val chargeTime: ChargeTime?,
)
