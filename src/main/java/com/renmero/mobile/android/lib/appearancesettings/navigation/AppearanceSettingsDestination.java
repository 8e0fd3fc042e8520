/*
 * Stateless singleton destination for appearance settings, reached through INSTANCE rather than
 * new instances.
 */
package com.renmero.mobile.android.lib.appearancesettings.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AppearanceSettingsDestination implements Navigator.Destination {

    public static final AppearanceSettingsDestination INSTANCE = new AppearanceSettingsDestination();
}
