/*
 * Holds the latest basket error as a state flow of EventState, starting with no error. update
 * wraps each error in a new EventState, but StateFlow still skips it if EventState's equals
 * reports it equal to the current value.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import javax.inject.Singleton;
import javax.inject.Inject;
import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.core.basket.data.BasketError;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Singleton
public final class BasketStateHolder {
    @Inject
    public BasketStateHolder() {
    }

    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new EventState(null, false));

    /**
     * This is a read-only view of the same flow, so readers and update always share one value.
     */
    @NonNull
    public final StateFlow state = mutableState;

    @NonNull
    public StateFlow getState() {
        return state;
    }

    public void update(@NonNull BasketError basket) {
        mutableState.setValue(new EventState(basket, false));
    }
}
