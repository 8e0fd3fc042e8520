/*
 * Exposes a shared static instance of this member-less Navigator.Destination for settings
 * navigation.
 */
package com.renmero.mobile.android.lib.settings.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SettingsDestination implements Navigator.Destination {
    public static final SettingsDestination instance = new SettingsDestination();
}
