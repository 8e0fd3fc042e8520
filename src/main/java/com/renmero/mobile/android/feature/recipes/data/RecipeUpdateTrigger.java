/*
 * Broadcasts a refresh signal to recipe observers: refresh emits Unit into a shared flow, and
 * observeRecipes exposes the read-only view of that same flow.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.RecipeObserver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class RecipeUpdateTrigger implements RecipeObserver {

    /**
     * There is no replay and no extra buffer. With no subscribers, emit returns at once and the
     * signal is lost; otherwise it suspends until every subscriber has taken it.
     */
    public final MutableSharedFlow<Unit> updates = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final Flow<Unit> updateFlow = FlowKt.asSharedFlow(updates);

    @Inject

    public RecipeUpdateTrigger() {
    }

    @Override
    public Object refresh(Continuation<? super Unit> marker){
        Object result = updates.emit(Unit.INSTANCE, marker);
        if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow<Unit> observeRecipes() {
        return updateFlow;
    }

}
