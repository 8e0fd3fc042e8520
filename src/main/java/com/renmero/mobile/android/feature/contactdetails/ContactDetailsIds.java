/*
 * Three mutable static integer resource identifiers.
 */
package com.renmero.mobile.android.feature.contactdetails;

public abstract class ContactDetailsIds {

    public static int firstResId = 2131362718;
    public static int secondResId = 2131362721;
    public static int thirdResId = 2131363392;
}
