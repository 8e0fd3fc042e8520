/*
 * Maps a PaymentSelection to a fixed error message string.
 */
package com.renmero.mobile.android.lib.checkout.performancemonitoring;

import app.core.si;

import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection;

import java.util.Objects;

public abstract class PaymentErrorMessages {

	public static final String messageFor(PaymentSelection paymentSelection) {
		// Gives a named NullPointerException before the switch, which would otherwise fail on a
		// null enum.
		Objects.requireNonNull(paymentSelection, "paymentSelection");
		switch (paymentSelection) {
			case GENERIC:
				return "WEB 3D secure error";
			case TOKEN_NOT_FOUND:
				return "Payment method is no longer valid";
			default:
				// Any other selection calls si.a(), and if that returns the method yields null.
				si.a();
				return null;
		}
	}
}
