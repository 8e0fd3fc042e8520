/*
 * Holds the same class-name string as AddressSheetNavigation, in its own mutable static field.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

public abstract class AddressSheetNavigationAlt {

    public static String className = "com.renmero.mobile.android.feature.carriers.ui.layouts.address.i";
}
