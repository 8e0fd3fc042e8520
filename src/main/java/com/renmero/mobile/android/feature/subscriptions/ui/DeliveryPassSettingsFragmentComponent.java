/*
 * Hilt entry point, installed in the fragment component, through which
 * Hilt_DeliveryPassSettingsFragment injects the fragment's fields.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface DeliveryPassSettingsFragmentComponent {
    void inject(DeliveryPassSettingsFragment fragment);
}
