package com.renmero.mobile.android.feature.basket.ui.split;

import androidx.lifecycle.m0;

public final class BasketSplitViewModelProvider {

    /**
     * Reads BasketSplitFragmentArgs from the handle. No view model is built here.
     */
    public final BasketSplitFragmentArgs provideViewModel(m0 savedStateHandle) {

        return com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
    }
}
