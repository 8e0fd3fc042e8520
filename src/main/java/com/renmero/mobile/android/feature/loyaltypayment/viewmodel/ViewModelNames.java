/*
 * Exposes one non-final static String, name, with a fixed initial value.
 */
package com.renmero.mobile.android.feature.loyaltypayment.viewmodel;

public abstract class ViewModelNames {

    public static String name = "com.renmero.mobile.android.feature.loyaltypayment.viewmodel.a";
}
