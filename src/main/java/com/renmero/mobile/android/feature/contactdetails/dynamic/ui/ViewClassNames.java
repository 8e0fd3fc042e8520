/*
 * Holds the same class name string as SingletonClassNames in a reassignable static field.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui;

public abstract class ViewClassNames {
    public static String viewClassName = "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.y";
}
