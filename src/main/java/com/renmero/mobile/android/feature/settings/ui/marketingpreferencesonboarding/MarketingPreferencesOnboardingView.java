/*
 * Callbacks from the onboarding screen: open settings, cancel, confirm, dismiss, and checkbox
 * changes with type and new state.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

public interface MarketingPreferencesOnboardingView {
    void onOpenSettings();

    void onCancel();

    void onConfirm();

    void onDismiss();

    void onMarketingPreferenceCheckboxChanged(String type, boolean isChecked);
}
