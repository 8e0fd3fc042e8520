package com.renmero.mobile.android.feature.marketing.preferences.incentive;

/**
 * Read on every navigation call, so reassigning it affects later calls.
 */
public abstract class IncentiveResources {
    // Navigation destination of the incentive dialog.
    public static int resId = 2131362744;
}
