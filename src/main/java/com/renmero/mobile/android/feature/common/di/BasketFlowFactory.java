/*
 * Passes a basket state flow to the basket module's flow provider and returns the read-only view,
 * with Dagger's check rejecting a null result.
 */
package com.renmero.mobile.android.feature.common.di;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class BasketFlowFactory implements dagger.internal.Provider {

    public static kotlinx.coroutines.flow.Flow create(MutableStateFlow basketState) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BasketStateModule.PROVIDER.provideBasketFlow(basketState));
    }
}
