/*
 * Opens the appearance settings screen when handed the matching route, finding the NavController
 * from the route's fragment and navigating to the stored destination id.
 */
package com.renmero.mobile.android.feature.appearancesettings.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.appearancesettings.AppearanceSettingsDestinations;
import javax.inject.Inject;

public final class AppearanceSettingsNavigator implements Navigator {
    @Inject
    public AppearanceSettingsNavigator() {
    }

    @Override
    public void navigate(Navigator.Route route) {
        // Only the lib's AppearanceSettingsNavigator route (the params) carries the fragment manager needed to navigate.
        if (!(route instanceof com.renmero.mobile.android.lib.appearancesettings.navigation.AppearanceSettingsNavigator)) {
            // Other route types only reach tk.a with this message and return without navigating.
            tk.a("This navigator requires AppearanceSettingsParams");
            return;
        }
        com.renmero.mobile.android.lib.appearancesettings.navigation.AppearanceSettingsNavigator params =
                (com.renmero.mobile.android.lib.appearancesettings.navigation.AppearanceSettingsNavigator) route;
        // Despite its name, getFragmentManager returns a Fragment, which is used both to find the
        // NavController and as the host for the safe navigation call.
        Fragment fragmentManager = params.getFragmentManager();
        // The destination id is read from the shared static at call time.
        NavSafe.navigateSafely(NavHostFragment.findNavController(fragmentManager), fragmentManager, AppearanceSettingsDestinations.destinationId);
    }
}
