package com.renmero.mobile.android.feature.basket.data.repository;

import java.util.Map;

import androidx.annotation.NonNull;

import kotlin.collections.s0;

import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache;

import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.r0;

/**
 * Keeps the latest basket map in mapState. Each save replaces the whole value.
 */
public final class ProductMapStore implements BasketLocalCache {

    public final a0 mapState = r0.a(s0.i());

    @Override
    public void saveBasket(@NonNull Map map) {
        mapState.setValue(map);
    }

    @Override
    public void clear() {
        // Restores the same value mapState starts with.
        mapState.setValue(s0.i());
    }
}
