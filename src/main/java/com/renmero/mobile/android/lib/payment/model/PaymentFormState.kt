/*
 * Payment form states: loading, ready with a provider and URL, or loaded with a session and an
 * enabled flag.
 */
package com.renmero.mobile.android.lib.payment.model

internal sealed class PaymentFormState {

    data object Loading : PaymentFormState()

    class Ready(val provider: PspWebManagedProvider, val url: String) : PaymentFormState()

    class Loaded(val payload: PaymentSession, val enabled: Boolean) : PaymentFormState()
}
