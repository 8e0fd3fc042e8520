/*
 * Exposes one public, non-final static String that any code may reassign.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui;

public abstract class PropositionSheetTags {
    public static String TAG = "com.renmero.mobile.android.feature.address.dds.bottomsheet.ui.a1";
}
