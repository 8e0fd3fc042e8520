/*
 * Hilt entry point, installed in the activity component, through which
 * HiltDeliveryPassSettingsActivity injects the activity's fields.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DeliveryPassSettingsActivityComponent {
    void inject(DeliveryPassSettingsActivity activity);
}
