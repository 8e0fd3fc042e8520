/*
 * Stores the same class name string as CustomerInformationListFragmentNames.fragmentClassName, in
 * a public static field that is not final.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

public abstract class CustomerInformationListScreenNames {
    public static String screenClassName = "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.t0";
}
