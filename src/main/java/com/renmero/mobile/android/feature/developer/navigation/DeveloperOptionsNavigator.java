/*
 * Opens the developer options screen when the route is a SettingsNavigator. It takes the route's
 * settings host fragment, finds that fragment's NavController with
 * NavHostFragment.findNavController, and navigates to
 * DeveloperDestinationIds.developerOptionsDestination through NavSafe.navigateSafely. Any other
 * route type takes the else branch with an error message.
 */
package com.renmero.mobile.android.feature.developer.navigation;

import androidx.fragment.app.Fragment;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.developer.DeveloperDestinationIds;
import com.renmero.mobile.android.lib.developer.navigation.SettingsNavigator;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class DeveloperOptionsNavigator implements Navigator {
    @Inject
    public DeveloperOptionsNavigator() {
    }

    @Override
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof SettingsNavigator) {
            Fragment settingsHost = ((SettingsNavigator) route).getSettingsHost();
            // findNavController throws IllegalStateException if the host fragment is not inside a
            // NavHostFragment hierarchy.
            NavSafe.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(settingsHost), settingsHost, DeveloperDestinationIds.developerOptionsDestination);
        } else {
            tk.a("This navigator requires SettingToDeveloperOptParams");
        }
    }
}
