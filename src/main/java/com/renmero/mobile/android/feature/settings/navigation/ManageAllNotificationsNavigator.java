/*
 * Sends a ManageAllNotificationsParams route to the manage all notifications screen. It resolves
 * the NavController from the route's fragment and passes that fragment plus the destination id to
 * NavSafe, without arguments or animations. A route of another type is not navigated, and tk.a
 * receives the message.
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

public final class ManageAllNotificationsNavigator implements Navigator {
    @Inject
    public ManageAllNotificationsNavigator() {
    }

    @Override
    public void navigate(Route route) {
        if (route instanceof ManageAllNotificationsParams) {
            Fragment fragment = ((ManageAllNotificationsParams) route).getFragment();
            NavSafe.navigateSafely(NavHostFragment.findNavController(fragment), fragment, SettingsResourceIds.manageAllNotifications);
        } else {
            tk.a("ManageAllNotificationsNavigator requires ManageAllNotificationsParams");
        }
    }
}
