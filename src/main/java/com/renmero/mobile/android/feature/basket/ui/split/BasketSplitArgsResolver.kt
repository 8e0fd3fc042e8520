package com.renmero.mobile.android.feature.basket.ui.split

import androidx.lifecycle.SavedStateHandle

/**
 * Reads the split basket screen's navigation arguments from the view model's saved state.
 */
class BasketSplitArgsResolver {

    fun resolve(savedStateHandle: SavedStateHandle): BasketSplitFragmentArgs =
        BasketSplitFragmentArgs.fromSavedStateHandle(savedStateHandle)
}
