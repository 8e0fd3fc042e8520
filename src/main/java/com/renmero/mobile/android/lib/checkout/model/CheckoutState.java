/*
 * Three stateless singleton states implement one marker interface, so callers tell checkout states
 * apart by type or by comparing against each INSTANCE.
 */
package com.renmero.mobile.android.lib.checkout.model;

public interface CheckoutState {

	final class Default implements CheckoutState {
		public static final Default INSTANCE = new Default();
	}

	final class Empty implements CheckoutState {
		public static final Empty INSTANCE = new Empty();
	}

	final class Unavailable implements CheckoutState {
		public static final Unavailable INSTANCE = new Unavailable();
	}
}
