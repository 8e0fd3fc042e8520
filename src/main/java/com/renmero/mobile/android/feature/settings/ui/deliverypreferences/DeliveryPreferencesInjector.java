/*
 * Hilt entry point on the fragment component; inject fills DeliveryPreferencesFragment's injected
 * fields.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface DeliveryPreferencesInjector {

   void inject(DeliveryPreferencesFragment fragment);
}
