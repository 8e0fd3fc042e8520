/*
 * Moves from the fragment in an OSPPluginNavigationParams route to the OSP plugin destination. It
 * looks up the NavController that hosts that fragment and passes no arguments or animation
 * options. Any other route type skips navigation, and tk.a receives the message.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;
import javax.inject.Inject;

public final class OSPPluginNavigator implements Navigator {
    @Inject
    public OSPPluginNavigator() {
    }

    @Override
    public void navigate(Route route) {
        if (route instanceof OSPPluginNavigationParams) {
            Fragment fragment = ((OSPPluginNavigationParams) route).getFragment();
            NavSafe.navigateSafely(NavHostFragment.findNavController(fragment), fragment, SettingsResourceIds.ospPlugin);
        } else {
            tk.a("This navigator requires OSPPluginNavigationParams");
        }
    }
}
