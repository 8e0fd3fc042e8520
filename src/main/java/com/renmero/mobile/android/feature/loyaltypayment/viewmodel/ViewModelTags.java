/*
 * Exposes one non-final static String, tag, initialized like ViewModelNames.name.
 */
package com.renmero.mobile.android.feature.loyaltypayment.viewmodel;

public abstract class ViewModelTags {

    public static String tag = "com.renmero.mobile.android.feature.loyaltypayment.viewmodel.a";
}
