/*
 * Holds one public, non-final static tag string, so code can reassign it.
 */
package com.renmero.mobile.android.feature.address.billing.ui;

public abstract class SheetTags {

    public static String SHEET_TAG = "com.renmero.mobile.android.feature.address.billing.ui.q";
}
