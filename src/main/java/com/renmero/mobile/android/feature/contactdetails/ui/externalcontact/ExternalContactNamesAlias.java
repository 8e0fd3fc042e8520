/*
 * Holds the same class name string as ExternalContactNames, in a mutable static field.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

public abstract class ExternalContactNamesAlias {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.contactdetails.ui.externalcontact.q";
}
