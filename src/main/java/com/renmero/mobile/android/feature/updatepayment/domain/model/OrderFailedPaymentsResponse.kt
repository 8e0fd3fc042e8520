/*
 * Carries an order's failed payments, the per-payment info the filtering helpers scan, aggregated
 * subtotals and an optional delivery slot.
 */
package com.renmero.mobile.android.feature.updatepayment.domain.model

import com.renmero.mobile.android.core.common.domain.model.DeliverySlot
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentInfo

data class OrderFailedPaymentsResponse(
    val deliverySlot: DeliverySlot?,
    val failedPayments: List<OrderFailedPayment>,
    val multiPaymentsInfo: List<PaymentInfo>,
    val aggregatedPayments: List<OrderSubtotal>
)
