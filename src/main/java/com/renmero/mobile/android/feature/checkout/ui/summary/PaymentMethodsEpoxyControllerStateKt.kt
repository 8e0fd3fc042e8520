/*
 * Turns a saved payment method into a click listener that passes its card details to
 * onPaymentMethodClick.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.view.View

import com.renmero.mobile.android.lib.payment.model.PaymentMethod

val selectionListenerFunctionalFactory: PaymentInfoEpoxyController.Callbacks.(PaymentMethod.Saved) -> View.OnClickListener = { paymentMethod ->
    View.OnClickListener { onPaymentMethodClick(paymentMethod.cardDetails) }
}
