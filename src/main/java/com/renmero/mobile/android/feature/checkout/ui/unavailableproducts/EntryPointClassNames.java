/*
 * Exposes one public static, reassignable class-name string, equal to the one in
 * ComponentClassNames.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts;

public abstract class EntryPointClassNames {
    public static String className = "com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.m";
}
