/*
 * Suspend-style contract with no inputs that loads slots through the continuation.
 */
package com.renmero.mobile.android.lib.slot.domain;

import kotlin.coroutines.Continuation;

public interface SlotLoader {
    Object loadSlots(Continuation continuation);
}
