/*
 * Holds a fragment class name string in a public, reassignable static field.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add;

public abstract class AddAddressFragmentClassNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.address.delivery.ui.add.b";
}
