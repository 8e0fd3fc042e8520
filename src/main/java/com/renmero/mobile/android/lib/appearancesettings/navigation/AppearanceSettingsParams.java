package com.renmero.mobile.android.lib.appearancesettings.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * The appearance settings route as its navigator reads it: the fragment to navigate from.
 * AppearanceSettingsNavigator, the route the account settings screen builds, is one.
 */
public interface AppearanceSettingsParams extends Navigator.Route {
    Fragment getFragmentManager();
}
