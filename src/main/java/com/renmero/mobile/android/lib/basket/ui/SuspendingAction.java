/*
 * One suspending action, seen from Java as a method taking a Continuation.
 */
package com.renmero.mobile.android.lib.basket.ui;

import kotlin.coroutines.Continuation;

public interface SuspendingAction {
    Object performAsync(Continuation continuation);
}
