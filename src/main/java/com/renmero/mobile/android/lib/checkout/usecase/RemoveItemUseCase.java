/*
 * Item removal contract plus a static helper that applies Kotlin-style default arguments before
 * delegating to removeItem.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface RemoveItemUseCase {
	Object removeItem(UUID itemId, String text, boolean flag, Continuation continuation);

	// Fills in the defaults for the arguments whose bits are set in the mask.
	static Object removeItem$default(RemoveItemUseCase removeItemUseCase, UUID itemId, String text, boolean flag, Continuation continuation, int defaultsMask, Object superHandler) {
		if (superHandler == null) {
			// Bit 2 selects text and bit 4 selects flag. With a mask of 6 the call becomes
			// removeItem(itemId, null, false, continuation).
			if ((defaultsMask & 2) != 0) {
				text = null;
			}
			if ((defaultsMask & 4) != 0) {
				flag = false;
			}
			return removeItemUseCase.removeItem(itemId, text, flag, continuation);
		}
		// Reached only when superHandler is non-null.
		throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
	}
}
