/*
 * Navigator that accepts only accessibility settings routes. For such a route it navigates from
 * the route's fragment using the container id from AccessibilitySettingsResIds, through NavSafe.
 * Any other route, including null, falls through to tk.a with a mismatch message.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.accessibilitysettings.AccessibilitySettingsResIds;
import com.renmero.mobile.android.lib.accessibilitysettings.navigation.AccessibilitySettingsNavigationParams;
import javax.inject.Inject;

public final class AccessibilitySettingsNavigator implements Navigator {
    @Inject
    public AccessibilitySettingsNavigator() {
    }

    @Override
    public void navigate(final Navigator.Route route) {
        if (route instanceof AccessibilitySettingsNavigationParams) {
            NavSafe.navigateSafelyFromFragment(
                    ((AccessibilitySettingsNavigationParams) route).getFragment(),
                    AccessibilitySettingsResIds.CONTAINER_ID
            );
            // Returning here keeps a handled route from reaching the mismatch call below.
            return;
        }
        tk.a("This navigator requires AccessibilitySettingsParams");
    }
}
