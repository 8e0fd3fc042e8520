/*
 * Holds one fully qualified class name string; ExternalContactNamesAlias holds the same value.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

public abstract class ExternalContactNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.contactdetails.ui.externalcontact.q";
}
