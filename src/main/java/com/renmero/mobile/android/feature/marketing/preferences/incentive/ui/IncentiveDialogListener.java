package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface IncentiveDialogListener {
    void onIncentiveDialogReady(MarketingPreferencesDialogIncentiveBottomSheetDialog dialog);
}
