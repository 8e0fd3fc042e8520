/*
 * Implements the library's ObserveBasketUseCase by exposing the error flow kept in ErrorStore.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.ErrorStore;

import org.jetbrains.annotations.NotNull;

public final class ObserveBasketUseCase implements com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketUseCase {
    public static final int DEFAULT_VALUE = ErrorStore.$stable;
    public final ErrorStore errorStore;

    @Inject
    public ObserveBasketUseCase(@NotNull ErrorStore errorStore) {
        this.errorStore = errorStore;
    }

    @Override
    @NotNull
    public kotlinx.coroutines.flow.Flow invoke() {
        // Returns the store's flow on each call, without mapping or filtering.
        return errorStore.getErrorFlow();
    }
}
