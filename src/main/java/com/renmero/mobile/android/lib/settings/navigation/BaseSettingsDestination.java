/*
 * Gives settings navigation targets a shared, member-less abstract base implementing
 * Navigator.Destination.
 */
package com.renmero.mobile.android.lib.settings.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public abstract class BaseSettingsDestination implements Navigator.Destination {
}
