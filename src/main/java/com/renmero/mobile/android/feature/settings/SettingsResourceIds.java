/*
 * Twelve literal integer ids and eleven navigation destination ids copied from R.id, all held as
 * public static fields of a class that is never instantiated. The fields are not final, so any
 * caller can reassign one, and later reads anywhere will see the new value.
 */
package com.renmero.mobile.android.feature.settings;

public abstract class SettingsResourceIds {

    /**
     * These values are fixed integers, so they do not change when the R.id entries below are read
     * at class initialisation.
     */
    public static int ID_1 = 2131361940;
    public static int ID_2 = 2131362281;
    public static int ID_3 = 2131362297;
    public static int ID_4 = 2131362593;
    public static int ID_5 = 2131362602;
    public static int ID_6 = 2131362603;
    public static int ID_7 = 2131362611;
    public static int ID_8 = 2131362711;
    public static int ID_9 = 2131362774;
    public static int ID_10 = 2131362806;
    public static int ID_11 = 2131363080;
    public static int ID_12 = 2131363081;

    // Navigation destination ids that the settings navigators name (neutral resources in ids_settings.xml).
    public static int accountSettings = R.id.accountSettings;
    public static int appLanguageManagement = R.id.appLanguageManagement;
    public static int customerInformationList = R.id.customerInformationList;
    public static int deliveryPreferences = R.id.deliveryPreferences;
    public static int loyaltyPoints = R.id.loyaltyPoints;
    public static int manageAllNotifications = R.id.manageAllNotifications;
    public static int managePushNotifications = R.id.managePushNotifications;
    public static int marketingPreferencesOnboarding = R.id.marketingPreferencesOnboarding;
    public static int notificationPreferences = R.id.notificationPreferences;
    public static int ospPlugin = R.id.ospPlugin;
    public static int settingsDestination = R.id.settingsDestination;

}
