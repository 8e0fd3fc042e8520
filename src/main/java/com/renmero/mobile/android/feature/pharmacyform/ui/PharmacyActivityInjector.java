/*
 * Hilt entry point in the activity component, through which PharmacyBaseActivity injects
 * PharmacyComposableActivity.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PharmacyActivityInjector {
   void inject(PharmacyComposableActivity activity);
}
