/*
 * Collects EventState values and hands any content that has not yet been handled to the stored
 * callback.
 */
package com.renmero.mobile.android.core.common.ui;

import com.renmero.mobile.android.core.util.archcomponents.EventState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateObserver implements FlowCollector {
    public final Function1 onChanged;

    public StateObserver(Function1 onChanged) {
        this.onChanged = onChanged;
    }

    public final Object handleState(EventState eventState, Continuation continuation) {
        // A null result means nothing to deliver, and in that case the callback is not invoked.
        Object contentIfNotHandled = eventState.getContentIfNotHandled();
        if (contentIfNotHandled != null) {
            this.onChanged.invoke(contentIfNotHandled);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The cast assumes the flow emits only EventState values; anything else throws
        // ClassCastException.
        return handleState((EventState) obj, continuation);
    }
}
