/*
 * Keeps, in a mutable static field, the same class name string that PlaceOrderFragmentNames sets.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

public abstract class ScreenClassNames {
    public static String fragmentClassName;

    static {
        ScreenClassNames.fragmentClassName = "com.renmero.mobile.android.feature.checkout.place.ui.b0";
    }
}
