/*
 * Holds the navigation destination id that the appearance settings navigator targets.
 */
package com.renmero.mobile.android.feature.appearancesettings;

public abstract class AppearanceSettingsDestinations {
    public static int destinationId = 2131362714;
}
