/*
 * A second public non-final static string holding the same class name.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

public abstract class UpdateScreenClassNamesAlt {

    public static String updateScreenClassNameAlt = "com.renmero.mobile.android.feature.appupdates.ui.s";
}
