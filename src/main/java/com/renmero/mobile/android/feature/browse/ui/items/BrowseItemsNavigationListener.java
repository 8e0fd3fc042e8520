/*
 * Clears the categories held by an injected CategoryItemsPresenter as navigation moves between
 * destinations. Each change clears them when the new destination is outside the browse set and
 * categories exist, or when a clear is pending. Arriving at the empty-state destination arms that
 * pending clear for the following change.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import javax.inject.Inject;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import com.renmero.mobile.android.core.ViewIds;
import com.renmero.mobile.android.feature.browse.BrowseViewIds;
import com.renmero.mobile.android.lib.browse.ui.items.CategoryItemsPresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;

public final class BrowseItemsNavigationListener implements NavController.OnDestinationChangedListener {

    @NotNull
    public final CategoryItemsPresenter categoryStore;

    /** Set when the empty-state destination is shown, so the stored categories are cleared on the next navigation. */
    public boolean clearPending;

    @Inject

    public BrowseItemsNavigationListener(@NotNull CategoryItemsPresenter categoryStore) {
        this.categoryStore = categoryStore;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The pending flag from the earlier change is consumed before the current destination can
        // set it again. So going from the empty state to browse items clears once, on arrival at
        // browse items.
        if ((!isBrowseDestination(destination) && !categoryStore.getCategories().isEmpty())
                || clearPending
        ) {
            categoryStore.clearCategories();
            clearPending = false;
        }
        if (destination.getId() == BrowseViewIds.emptyStateViewId) {
            // destination is the empty state
            clearPending = true;
        }

    }

    public final boolean isBrowseDestination(NavDestination destination) {
        // The set holds the browse items destination and the empty-state id, and it is built anew
        // on every call.
        return SetsKt.setOf(new Integer[]{ViewIds.browseItemsDestination, Integer.valueOf(BrowseViewIds.emptyStateViewId)}).contains(Integer.valueOf(destination.getId()));
    }
}
