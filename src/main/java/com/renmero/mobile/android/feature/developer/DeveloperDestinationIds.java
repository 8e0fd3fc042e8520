/*
 * Holds the integer destination ids that the developer navigators pass to NavSafe.navigateSafely.
 */
package com.renmero.mobile.android.feature.developer;

public abstract class DeveloperDestinationIds {
    public static int developerOptionsDestination = 2131362720;
    public static int switchEnvironmentDestination = 2131362739;
    public static int serverSettingsDestination = 2131363079;
}
