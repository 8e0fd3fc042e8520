/*
 * Holds one fully qualified class name in a static String that is not final, so code can reassign
 * it.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

public abstract class FragmentClassNames {

    public static String fragmentClassName = "com.renmero.mobile.android.feature.updatepayment.ui.i2";
}
