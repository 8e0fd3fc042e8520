/*
 * Holds a class name string in a reassignable static field.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui;

public abstract class SingletonClassNames {
    public static String singletonClassName = "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.y";
}
