/*
 * Route carrying both the fragment to navigate from and the NotificationPreferencesSection to
 * open. Its destination is fixed to NotificationPreferencesDestination.INSTANCE.
 * NotificationPreferencesNavigator reads both fields through the getters, and the section ends up
 * in the target screen's arguments bundle.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

public final class NotificationPreferencesParams implements Route {
    public final Fragment fragment;
    public final NotificationPreferencesSection section;

    public NotificationPreferencesParams(Fragment fragment, NotificationPreferencesSection section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public Destination getDestination() {
        return NotificationPreferencesDestination.INSTANCE;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final NotificationPreferencesSection getSection() {
        return this.section;
    }
}
