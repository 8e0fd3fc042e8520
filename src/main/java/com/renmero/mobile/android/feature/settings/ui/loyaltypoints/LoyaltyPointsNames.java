/*
 * Holds the same class name string as LoyaltyPointsEntryNames, in its own static field.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints;

public abstract class LoyaltyPointsNames {

    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.loyaltypoints.a";
}
