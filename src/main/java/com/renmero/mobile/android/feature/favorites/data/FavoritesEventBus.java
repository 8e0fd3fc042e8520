package com.renmero.mobile.android.feature.favorites.data;

import com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.c;

import kotlinx.coroutines.flow.f;
import kotlinx.coroutines.flow.g0;
import kotlinx.coroutines.flow.h;
import kotlinx.coroutines.flow.z;

public final class FavoritesEventBus {
    public final z<FavoriteUpdateEvent> events = g0.b(0, 0, null, 7, null);
    /**
     * Consumers get the flow from h.b rather than the z field used for emitting.
     */
    public final f<FavoriteUpdateEvent> eventFlow = h.b(this.events);

    public final f<FavoriteUpdateEvent> getEventFlow() {
        return this.eventFlow;
    }

    public final Object emitFavoriteChange(String id, boolean favorite, kotlin.coroutines.f<? super Unit> continuation) {
        Object objEmit = this.events.emit(new FavoriteUpdateEvent(id, favorite), continuation);
        // The c.g() value from emit is passed back unchanged; otherwise the call returns Unit.
        return objEmit == c.g() ? objEmit : Unit.a;
    }
}
