/*
 * Exposes one public static, reassignable string holding a fully qualified class name.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts;

public abstract class ComponentClassNames {
    public static String className = "com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.m";
}
