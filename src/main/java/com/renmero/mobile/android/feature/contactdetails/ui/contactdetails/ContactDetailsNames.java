/*
 * Holds one fully qualified class name string; ContactDetailsNamesAlias holds the same value.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails;

public abstract class ContactDetailsNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.u";
}
