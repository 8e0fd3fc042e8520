package com.renmero.mobile.android.feature.basket.data.repository;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.core.basket.data.BasketData;

import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.r0;

public final class BasketStateHolder {

    /**
     * The initial state holds a null basket.
     */
    public final a0 mutableState = r0.a(new EventState(null, false, 2, null));

    @NonNull
    public final p0 state = mutableState;

    @NonNull
    public p0 getState() {
        return state;
    }

    public void setBasket(@NonNull BasketData basket) {
        // Replaces the whole state. Only the basket differs from the initial value.
        mutableState.setValue(new EventState(basket, false, 2, null));
    }
}
