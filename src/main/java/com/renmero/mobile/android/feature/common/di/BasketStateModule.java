package com.renmero.mobile.android.feature.common.di;

import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig;

import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.r0;

public interface BasketStateModule {

    BasketStateProvider PROVIDER = BasketStateProvider.INSTANCE;

    final class BasketStateProvider {

        public static final BasketStateProvider INSTANCE = new BasketStateProvider();

        /**
         * Each call creates a new holder seeded with a default ToolbarBasketConfig, so callers
         * that must share state need one instance.
         */
        public a0 provideBasketState() {
            // Kotlin default-arguments constructor: both values left at their defaults
            return r0.a(new ToolbarBasketConfig(null, null, 3, null));
        }

        /**
         * The flow is built from the holder passed in; pass the same instance that writers update.
         */
        public kotlinx.coroutines.flow.f provideBasketFlow(a0 basketState) {
            return kotlinx.coroutines.flow.h.c(basketState);
        }
    }
}
