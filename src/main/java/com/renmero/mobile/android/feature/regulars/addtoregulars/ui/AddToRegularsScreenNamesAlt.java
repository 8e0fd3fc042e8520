/*
 * Repeats the AddToRegularsScreenNames class-name string in its own static field that is not
 * final.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui;

public abstract class AddToRegularsScreenNamesAlt {
    public static String screenClassName = "com.renmero.mobile.android.feature.regulars.addtoregulars.ui.r";
}
