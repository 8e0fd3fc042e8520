/*
 * Loads slots for a string key through a Continuation-passing coroutine call.
 */
package com.renmero.mobile.android.feature.slot.domain;

import kotlin.coroutines.Continuation;

public interface SlotFetcher {
    Object loadSlotsFor(String str, Continuation continuation);
}
