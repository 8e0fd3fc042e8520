/*
 * Keeps the most recently saved basket map in a state flow that starts as an empty map. saveBasket
 * replaces the whole map rather than merging it with earlier entries. clear resets the flow to an
 * empty map, which collectors receive as a new value.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import javax.inject.Singleton;
import javax.inject.Inject;
import java.util.Map;

import androidx.annotation.NonNull;

import kotlin.collections.MapsKt;

import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Singleton
public final class ProductMapStore implements BasketLocalCache {
    @Inject
    public ProductMapStore() {
    }

    public final MutableStateFlow mapState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());

    @Override
    public void saveBasket(@NonNull Map map) {
        mapState.setValue(map);
    }

    @Override
    public void clear() {
        mapState.setValue(MapsKt.emptyMap());
    }
}
