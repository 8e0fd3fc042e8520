package com.renmero.mobile.android.feature.subscriptions.ui;

/**
 * Implemented by the component and called once from
 * HiltDeliveryPassSettingsActivity.injectIfNecessary.
 */
public interface DeliveryPassSettingsActivityComponent {
    void inject(DeliveryPassSettingsActivity activity);
}
