/*
 * Route carrying the fragment from which push notification settings open. getDestination is always
 * ManagePushNotificationsDestination.INSTANCE, and ManagePushNotificationsNavigator takes the
 * fragment from getFragment.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

public final class ManagePushNotificationsParams implements Route {
    public final Fragment fragment;

    public ManagePushNotificationsParams(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Destination getDestination() {
        return ManagePushNotificationsDestination.INSTANCE;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
