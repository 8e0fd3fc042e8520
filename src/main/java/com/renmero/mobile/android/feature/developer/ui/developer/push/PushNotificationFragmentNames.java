/*
 * Holds the same class name string as PushNotificationClassNames, in its own mutable public static
 * field.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push;

public abstract class PushNotificationFragmentNames {
    public static String fragmentName = "com.renmero.mobile.android.feature.developer.ui.developer.push.u";
}
