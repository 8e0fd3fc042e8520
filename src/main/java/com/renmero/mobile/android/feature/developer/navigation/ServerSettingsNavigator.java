/*
 * Opens the server settings screen when the route is a FragmentHostNavigator. It takes the route's
 * host fragment, finds its NavController with NavHostFragment.findNavController, and navigates to
 * DeveloperDestinationIds.serverSettingsDestination through NavSafe.navigateSafely. Any other
 * route type takes the else branch with an error message.
 */
package com.renmero.mobile.android.feature.developer.navigation;

import androidx.fragment.app.Fragment;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.developer.DeveloperDestinationIds;
import com.renmero.mobile.android.lib.developer.navigation.FragmentHostNavigator;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class ServerSettingsNavigator implements Navigator {
    @Inject
    public ServerSettingsNavigator() {
    }

    @Override
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof FragmentHostNavigator) {
            Fragment fragmentHost = ((FragmentHostNavigator) route).getFragmentHost();
            // The host fragment must sit inside a NavHostFragment hierarchy, or findNavController
            // throws IllegalStateException.
            NavSafe.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(fragmentHost), fragmentHost, DeveloperDestinationIds.serverSettingsDestination);
        } else {
            tk.a("This ServerSettingsNavigator requires params to be ServerSettingsParams");
        }
    }
}
