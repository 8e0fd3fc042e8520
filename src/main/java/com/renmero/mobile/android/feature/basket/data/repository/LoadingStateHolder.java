/*
 * Holds a single loading flag as a state flow that starts false. setLoading writes it, and
 * getLoading and observeLoading return the same read-only view. Observers therefore see the latest
 * value, and writing an unchanged value emits nothing.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import javax.inject.Singleton;
import javax.inject.Inject;
import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Singleton
public final class LoadingStateHolder {
    @Inject
    public LoadingStateHolder() {
    }

    /**
     * Boolean.FALSE as the initial value means a collector gets false at once, before any
     * setLoading call.
     */
    public final MutableStateFlow mutableLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @NonNull
    public final StateFlow loading = mutableLoading;

    @NonNull
    public StateFlow getLoading() {
        return loading;
    }

    @NonNull
    public kotlinx.coroutines.flow.Flow<Boolean> observeLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        mutableLoading.setValue(value);
    }
}
