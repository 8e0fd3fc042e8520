/*
 * Builds the initial basket state flow through the module's provider; no caching happens in this
 * static method, so each call makes a new flow.
 */
package com.renmero.mobile.android.feature.common.di;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class BasketStateFactory implements dagger.internal.Provider {

    public static MutableStateFlow create() {
        return (MutableStateFlow) dagger.internal.Preconditions.checkNotNullFromProvides(BasketStateModule.PROVIDER.provideBasketState());
    }
}
