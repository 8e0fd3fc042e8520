package com.renmero.mobile.android.feature.common.di;

import kotlinx.coroutines.flow.a0;

public abstract class BasketStateFactory implements dagger.internal.f {

    /**
     * Each call yields a fresh state holder; callers needing one shared value must reuse it.
     */
    public static a0 create() {
        return (a0) dagger.internal.e.c(BasketStateModule.PROVIDER.provideBasketState());
    }
}
