package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.w0;
import androidx.navigation.fragment.c;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.NotificationPreferencesFragmentArgs;

/**
 * Opens notification preferences and passes the route's section through the destination's
 * generated argument bundle.
 */
public final class NotificationPreferencesNavigator implements Navigator {
    @Override
    public void navigate(final Navigator.Route route) {
        if (route instanceof NotificationPreferencesParams) {
            final w0 fragment = ((NotificationPreferencesParams) route).getFragment();
            // No animation options are passed here, unlike AccountSettingsNavigator, so
            // transitions differ between the two screens.
            NavSafe.navigateSafely(
                    c.a(fragment),
                    fragment,
                    SettingsResourceIds.notificationPreferences,
                    new NotificationPreferencesFragmentArgs(((NotificationPreferencesParams) route).getSection()).toBundle()
            );
        } else {
            tk.a("NotificationPreferencesNavigator requires NotificationPreferencesParams");
        }
    }
}
