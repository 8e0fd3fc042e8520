package com.renmero.mobile.android.feature.basket.data.repository;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.renmero.mobile.android.lib.basket.data.mapper.BasketListMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository;

import kotlinx.coroutines.flow.z;

/**
 * replaceBasket maps the products and emits the result on events, and observeBasket returns that
 * same events object.
 */
public final class BasketEventEmitter implements BasketRepository {

    @NonNull
    public final z events;

    @NonNull
    public final BasketListMapper mapper;

    public BasketEventEmitter(@NonNull BasketListMapper mapper) {
        this.mapper = mapper;
        this.events = kotlinx.coroutines.flow.g0.b(0, 0, null, 7, null);
    }

    @NonNull
    @Override
    public kotlinx.coroutines.flow.f observeBasket() {
        return events;
    }

    // Suspends until the mapped list is emitted; passes on the suspension marker if emitting suspended.
    @Nullable
    @Override
    public Object replaceBasket(@NonNull List products, @NonNull kotlin.coroutines.f continuation) {
        // The mapping runs before the emit, so a mapper exception is thrown before anything
        // reaches observers.
        Object emit = events.emit(mapper.mapList(products), continuation);
        return emit == kotlin.coroutines.intrinsics.c.g() ? emit : Unit.a;
    }
}
