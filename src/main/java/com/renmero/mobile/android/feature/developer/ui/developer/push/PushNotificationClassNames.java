/*
 * Holds one mutable public static string that names a class in the push package by its fully
 * qualified name.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push;

public abstract class PushNotificationClassNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.developer.ui.developer.push.u";
}
