/*
 * Builds the menu fragment's navigation arguments from a SavedStateHandle by delegating to the
 * args companion; the class holds no state and has an injectable no-argument constructor.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import androidx.lifecycle.SavedStateHandle;

public final class NavigationBarMenuViewModelFactory {
    @javax.inject.Inject
    public NavigationBarMenuViewModelFactory() {
    }

    public NavigationBarMenuBottomSheetFragmentArgs createViewModel(SavedStateHandle savedStateHandle) {
        return NavigationBarMenuBottomSheetFragmentArgs.Companion.fromSavedState(savedStateHandle);
    }
}
