/*
 * Reads the browse items fragment arguments from a SavedStateHandle through the companion's
 * fromSavedStateHandle. createViewModel returns the parsed BrowseItemsFragmentArgs itself.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragmentArgs;

import org.jetbrains.annotations.NotNull;

public final class BrowseItemsViewModelProvider {
    @NotNull
    public final BrowseItemsFragmentArgs createViewModel(@NotNull SavedStateHandle savedStateHandle) {
        return BrowseItemsFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
    }
}
