/*
 * Holds the same fully qualified class name string as DialogClassNames, in a static, non-final
 * field.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

public abstract class ScreenClassNames {
    public static String CLASS_NAME = "com.renmero.mobile.android.feature.notificationsincentive.ui.m0";
}
