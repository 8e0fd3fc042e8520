/*
 * Opens the notification preferences screen for a NotificationPreferencesParams route. It uses the
 * NavController that hosts the carried fragment and passes the route's section as the
 * destination's arguments. Other route types are not navigated, and tk.a gets the message instead.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.NotificationPreferencesFragmentArgs;
import javax.inject.Inject;

public final class NotificationPreferencesNavigator implements Navigator {
    @Inject
    public NotificationPreferencesNavigator() {
    }

    @Override
    public void navigate(final Navigator.Route route) {
        if (route instanceof NotificationPreferencesParams) {
            final Fragment fragment = ((NotificationPreferencesParams) route).getFragment();
            // The section is wrapped by NotificationPreferencesFragmentArgs and converted to a
            // Bundle on each call. No NavOptions are given, so this call sets no custom
            // animations.
            NavSafe.navigateSafely(
                    NavHostFragment.findNavController(fragment),
                    fragment,
                    SettingsResourceIds.notificationPreferences,
                    new NotificationPreferencesFragmentArgs(((NotificationPreferencesParams) route).getSection()).toBundle()
            );
        } else {
            tk.a("NotificationPreferencesNavigator requires NotificationPreferencesParams");
        }
    }
}
