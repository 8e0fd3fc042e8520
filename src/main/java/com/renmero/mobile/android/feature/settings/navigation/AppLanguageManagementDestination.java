/*
 * Singleton marker for the app language screen; AppLanguageManagementParams returns this INSTANCE
 * as its destination.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;

public final class AppLanguageManagementDestination implements Destination {
    public static final AppLanguageManagementDestination INSTANCE = new AppLanguageManagementDestination();
}
