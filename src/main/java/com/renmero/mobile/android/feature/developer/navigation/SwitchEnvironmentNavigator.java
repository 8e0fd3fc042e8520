/*
 * Opens the switch-environment screen when the route is a DebugNavigator. It takes the route's
 * debug host fragment, finds its NavController with NavHostFragment.findNavController, and
 * navigates to DeveloperDestinationIds.switchEnvironmentDestination through
 * NavSafe.navigateSafely. Any other route type takes the else branch with an error message.
 */
package com.renmero.mobile.android.feature.developer.navigation;

import androidx.fragment.app.Fragment;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.developer.DeveloperDestinationIds;
import com.renmero.mobile.android.lib.developer.navigation.DebugNavigator;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class SwitchEnvironmentNavigator implements Navigator {
    @Inject
    public SwitchEnvironmentNavigator() {
    }

    @Override
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof DebugNavigator) {
            Fragment debugHost = ((DebugNavigator) route).getDebugHost();
            // findNavController throws IllegalStateException if the debug host fragment is not
            // inside a NavHostFragment hierarchy.
            NavSafe.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(debugHost), debugHost, DeveloperDestinationIds.switchEnvironmentDestination);
        } else {
            tk.a("SettingToSwitchEnvironmentNavigator requires SettingToSwitchEnvironmentParams");
        }
    }
}
