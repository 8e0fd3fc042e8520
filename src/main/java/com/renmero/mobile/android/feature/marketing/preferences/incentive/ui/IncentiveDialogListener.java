/*
 * Hilt entry point installed in the fragment component, exposing one callback that receives the
 * incentive bottom sheet dialog.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface IncentiveDialogListener {
    void onIncentiveDialogReady(MarketingPreferencesDialogIncentiveBottomSheetDialog dialog);
}
