package com.renmero.mobile.android.feature.favorites.data;

import com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent;

import javax.inject.Inject;
import javax.inject.Singleton;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Singleton
public final class FavoritesEventBus {
    @Inject
    public FavoritesEventBus() {
    }

    public final MutableSharedFlow<FavoriteUpdateEvent> events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * Consumers get the flow from FlowKt.asSharedFlow rather than the z field used for emitting.
     */
    public final Flow<FavoriteUpdateEvent> eventFlow = FlowKt.asSharedFlow(this.events);

    public final Flow<FavoriteUpdateEvent> getEventFlow() {
        return this.eventFlow;
    }

    public final Object emitFavoriteChange(String id, boolean favorite, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object objEmit = this.events.emit(new FavoriteUpdateEvent(id, favorite), continuation);
        // The IntrinsicsKt.getCOROUTINE_SUSPENDED() value from emit is passed back unchanged; otherwise the call returns Unit.
        return objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objEmit : Unit.INSTANCE;
    }
}
