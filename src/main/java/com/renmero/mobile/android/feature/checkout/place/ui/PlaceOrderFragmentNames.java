/*
 * Holds a fully qualified class name string in a mutable static field, which the static
 * initializer sets when the class loads.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

public abstract class PlaceOrderFragmentNames {
    public static String fragmentClassName;

    static {
        PlaceOrderFragmentNames.fragmentClassName = "com.renmero.mobile.android.feature.checkout.place.ui.b0";
    }
}
