package com.renmero.mobile.android.common.domain.model

import com.renmero.mobile.android.lib.payment.model.PaymentMethod

/**
 * The wallet's payment methods at checkout: [paymentMethods] (the saved cards), the one selected,
 * and [others] (methods that are not saved cards, such as paying with an unsaved card).
 */
data class PaymentMethods(
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val selectedPaymentMethod: PaymentMethod? = null,
    val others: List<PaymentMethod> = emptyList(),
) {
    /** The saved cards of [paymentMethods]. */
    val savedPaymentMethods: List<PaymentMethod.Saved>
        get() = paymentMethods.filterIsInstance<PaymentMethod.Saved>()

    /** Paying with an unsaved card, when [others] offers it. */
    val unsavedPaymentMethod: PaymentMethod?
        get() = others.firstOrNull { it is PaymentMethod.Unsaved }
}

/** No payment methods and none selected. */
fun emptyPaymentMethods(): PaymentMethods = PaymentMethods()
