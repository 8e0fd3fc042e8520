/*
 * Builds BasketSplitFragmentArgs from a SavedStateHandle by delegating to the args companion's
 * fromSavedStateHandle.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import androidx.lifecycle.SavedStateHandle;

public final class BasketSplitViewModelProvider {

    public final BasketSplitFragmentArgs provideViewModel(SavedStateHandle savedStateHandle) {

        return com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
    }
}
