/*
 * Holds a fully qualified class name string in a static, non-final field.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

public abstract class DialogClassNames {
    public static String CLASS_NAME = "com.renmero.mobile.android.feature.notificationsincentive.ui.m0";
}
