package com.renmero.mobile.android.feature.pharmacyform.ui;

/**
 * The object from generatedComponent() is cast to this type to inject the activity.
 */
public interface PharmacyActivityInjector {
   void inject(PharmacyComposableActivity activity);
}
