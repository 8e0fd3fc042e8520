/*
 * A stateless navigation destination that callers reach only through its shared INSTANCE
 * singleton.
 */
package com.renmero.mobile.android.lib.accessibilitysettings.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AccessibilitySettingsNavigator implements Navigator.Destination {
    public static final AccessibilitySettingsNavigator INSTANCE = new AccessibilitySettingsNavigator();
}
