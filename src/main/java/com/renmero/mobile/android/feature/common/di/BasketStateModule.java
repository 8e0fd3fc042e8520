/*
 * Supplies the app-wide basket toolbar state as a singleton MutableStateFlow, plus a read-only
 * view of it. Writers inject the mutable flow and readers inject the view, and both are backed by
 * the one singleton instance.
 */
package com.renmero.mobile.android.feature.common.di;

import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public interface BasketStateModule {

    /**
     * Shortcut to the single provider instance, which the static factory classes call directly.
     */
    BasketStateProvider PROVIDER = BasketStateProvider.INSTANCE;

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    final class BasketStateProvider {

        public static final BasketStateProvider INSTANCE = new BasketStateProvider();

        @dagger.Provides
        @javax.inject.Singleton
        public MutableStateFlow<ToolbarBasketConfig> provideBasketState() {
            // Kotlin default-arguments constructor: both values left at their defaults
            return StateFlowKt.MutableStateFlow(new ToolbarBasketConfig());
        }

        @dagger.Provides
        public kotlinx.coroutines.flow.Flow<ToolbarBasketConfig> provideBasketFlow(MutableStateFlow<ToolbarBasketConfig> basketState) {
            // asStateFlow wraps the flow rather than copying it, so every value set on the
            // singleton reaches holders of this Flow, and they cannot set values through it.
            return kotlinx.coroutines.flow.FlowKt.asStateFlow(basketState);
        }
    }
}
