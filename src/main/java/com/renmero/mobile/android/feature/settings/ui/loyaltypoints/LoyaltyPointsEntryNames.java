/*
 * Holds a fully qualified class name in a public static, non-final string field.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints;

public abstract class LoyaltyPointsEntryNames {

    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.loyaltypoints.a";
}
