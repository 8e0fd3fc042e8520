/*
 * Suspending callback that processes a RoktEvent, resuming through a Kotlin continuation.
 */
package com.renmero.mobile.android.lib.rokt;

public interface RoktEventHandler {
    Object handleEvent(RoktEvent roktEvent, kotlin.coroutines.Continuation continuation);
}
