/*
 * Holds a fully qualified fragment class name in a mutable static string.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

public abstract class AddressDetailsAliases {

    public static String FRAGMENT_CLASS_NAME = "com.renmero.mobile.android.feature.address.book.ui.details.w";
}
