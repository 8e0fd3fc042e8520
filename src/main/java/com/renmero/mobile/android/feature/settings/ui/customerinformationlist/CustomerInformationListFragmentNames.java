/*
 * Stores a fully qualified class name in a public static field that is not final; its value equals
 * CustomerInformationListScreenNames.screenClassName.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

public abstract class CustomerInformationListFragmentNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.t0";
}
