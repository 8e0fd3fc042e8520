/*
 * Bridges the RoktEventHandler interface to an injected RoktEventListener. handleEvent is a Kotlin
 * suspending call: it forwards the event and the caller's Continuation unchanged, so the
 * listener's result, or its suspension marker, goes straight back to the caller.
 */
package com.renmero.mobile.android.feature.rokt.api.domain.usecase;

import com.renmero.mobile.android.lib.rokt.RoktEvent;
import com.renmero.mobile.android.lib.rokt.RoktEventHandler;
import com.renmero.mobile.android.lib.rokt.RoktEventListener;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class DelegatingRoktUseCase implements RoktEventHandler {
    public final RoktEventListener delegate;

    @Inject
    public DelegatingRoktUseCase(RoktEventListener roktEventListener) {
        this.delegate = roktEventListener;
    }

    @Override // com.renmero.mobile.android.lib.rokt.RoktEventHandler
    public Object handleEvent(RoktEvent event, Continuation continuation) {
        return this.delegate.onRoktEvent(event, continuation);
    }
}
