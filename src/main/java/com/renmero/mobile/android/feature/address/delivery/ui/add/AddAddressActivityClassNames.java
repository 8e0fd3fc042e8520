/*
 * Holds an activity class name string in a public, reassignable static field.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add;

public abstract class AddAddressActivityClassNames {
    public static String activityClassName = "com.renmero.mobile.android.feature.address.delivery.ui.add.b";
}
