package com.renmero.mobile.android.feature.basket.ui.split

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle

/**
 * Reads the split basket screen's navigation arguments from the view model's saved state.
 */
class BasketSplitArgsResolver @Inject constructor() {

    fun resolve(savedStateHandle: SavedStateHandle): BasketSplitFragmentArgs =
        BasketSplitFragmentArgs.fromSavedStateHandle(savedStateHandle)
}
