package com.renmero.mobile.android.feature.common.di;

import kotlinx.coroutines.flow.a0;

public abstract class BasketFlowFactory implements dagger.internal.f {

    /**
     * The returned flow is tied to the basketState passed in here.
     */
    public static kotlinx.coroutines.flow.f create(a0 basketState) {
        return (kotlinx.coroutines.flow.f) dagger.internal.e.c(BasketStateModule.PROVIDER.provideBasketFlow(basketState));
    }
}
