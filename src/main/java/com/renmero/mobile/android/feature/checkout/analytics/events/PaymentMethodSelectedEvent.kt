/*
 * Declares a field-less event marking that a payment method was selected.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events

import com.renmero.mobile.android.service.analytics.Event

internal class PaymentMethodSelectedEvent : Event()
