/*
 * Contract that clears the checkout as a coroutine call taking a Continuation and returning
 * Object.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import kotlin.coroutines.Continuation;

public interface ClearCheckoutUseCase {
	Object clearCheckout(Continuation continuation);
}
