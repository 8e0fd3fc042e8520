/*
 * Navigator that rejects every route, null included, by throwing IllegalArgumentException. Unlike
 * the others, it has no @Inject constructor.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

public final class SettingsNavigator implements Navigator {
    @Override
    public void navigate(Route route) {
        throw new IllegalArgumentException("SettingsNavigator requires SettingsParams");
    }
}
