package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import androidx.lifecycle.m0;

public final class NavigationBarMenuViewModelFactory {
    /**
     * Despite the name, this returns the fragment arguments read from the saved state handle.
     */
    public NavigationBarMenuBottomSheetFragmentArgs createViewModel(m0 savedStateHandle) {
        return NavigationBarMenuBottomSheetFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
    }
}
