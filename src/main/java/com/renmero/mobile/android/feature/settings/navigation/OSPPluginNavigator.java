package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.w0;
import androidx.navigation.fragment.c;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;

/**
 * Goes to the ospPlugin destination with no arguments and no animation options. Other route types
 * are not navigated.
 */
public final class OSPPluginNavigator implements Navigator {
    @Override
    public void navigate(Route route) {
        if (route instanceof OSPPluginNavigationParams) {
            w0 fragment = ((OSPPluginNavigationParams) route).getFragment();
            NavSafe.navigateSafely(c.a(fragment), fragment, SettingsResourceIds.ospPlugin);
        } else {
            tk.a("This navigator requires OSPPluginNavigationParams");
        }
    }
}
