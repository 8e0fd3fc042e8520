/*
 * Suspending listener notified with each RoktEvent through a Kotlin continuation.
 */
package com.renmero.mobile.android.lib.rokt;

public interface RoktEventListener {
    Object onRoktEvent(RoktEvent roktEvent, kotlin.coroutines.Continuation continuation);
}
