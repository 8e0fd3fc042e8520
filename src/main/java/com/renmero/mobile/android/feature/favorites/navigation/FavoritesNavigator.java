/*
 * Navigator that handles only FavoriteContainerParams routes. It copies the route's source event
 * id, source and tab into container fragment args and navigates from the route's fragment to the
 * favorites container destination through NavSafe. A route of any other type is passed to tk.a
 * with a message and nothing is navigated.
 */
package com.renmero.mobile.android.feature.favorites.navigation;

import androidx.navigation.fragment.NavHostFragment;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.favorites.FavoritesResourceIds;
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragmentArgs;
import com.renmero.mobile.android.lib.favorites.navigation.FavoriteContainerParams;
import javax.inject.Inject;

public final class FavoritesNavigator implements Navigator {
    @Inject
    public FavoritesNavigator() {
    }

    @Override
    public void navigate(final Navigator.Route route) {
        if (route instanceof FavoriteContainerParams) {
            final FavoriteContainerParams favoriteContainerParams = (FavoriteContainerParams)route;
            final FavoritesContainerFragmentArgs favoritesContainerFragmentArgs = new FavoritesContainerFragmentArgs(favoriteContainerParams.getSourceEventId(), favoriteContainerParams.getSource(), favoriteContainerParams.getTab(), null);
            // The NavController is found from the same fragment that NavSafe receives, so both
            // refer to the caller's navigation host.
            NavSafe.navigateSafelyWithArgs(NavHostFragment.Companion.findNavController(favoriteContainerParams.getFromFragment()), favoriteContainerParams.getFromFragment(), FavoritesResourceIds.containerViewId, favoritesContainerFragmentArgs.toBundle());
            return;
        }
        // Reached only for routes that are not FavoriteContainerParams.
        tk.a("This navigator requires FavoriteContainerParams");
    }
}
