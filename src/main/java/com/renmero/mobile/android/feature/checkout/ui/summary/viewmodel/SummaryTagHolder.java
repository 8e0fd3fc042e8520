/*
 * A static, non-final tag whose value equals SummaryKeyHolder.KEY.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

public abstract class SummaryTagHolder {

    public static String TAG = "com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.v0";
}
