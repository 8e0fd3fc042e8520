/*
 * Holds the same class name string as ContactDetailsNames, in a mutable static field.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails;

public abstract class ContactDetailsNamesAlias {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.u";
}
