/*
 * Carries basket product lists to observers as a hot stream. replaceBasket maps each incoming list
 * through the injected mapper and emits the result on a shared flow. observeBasket hands that same
 * flow to collectors. With no replay, a collector sees only lists emitted after it starts
 * collecting, and a list emitted while nobody collects is lost.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import javax.inject.Singleton;
import javax.inject.Inject;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.renmero.mobile.android.lib.basket.data.mapper.BasketListMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository;

import kotlinx.coroutines.flow.MutableSharedFlow;

@Singleton
public final class BasketEventEmitter implements BasketRepository {

    @NonNull
    public final MutableSharedFlow events;

    @NonNull
    public final BasketListMapper mapper;

    @Inject
    public BasketEventEmitter(@NonNull BasketListMapper mapper) {
        this.mapper = mapper;
        // Replay 0 and extra buffer 0 with SUSPEND means each emit waits until every active
        // subscriber has taken the value, so a slow collector holds back replaceBasket.
        this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    @NonNull
    @Override
    public kotlinx.coroutines.flow.Flow observeBasket() {
        return events;
    }

    // Suspends until the mapped list is emitted; passes on the suspension marker if emitting suspended.
    @Nullable
    @Override
    public Object replaceBasket(@NonNull List products, @NonNull kotlin.coroutines.Continuation continuation) {
        Object emit = events.emit(mapper.mapList(products), continuation);
        return emit == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
