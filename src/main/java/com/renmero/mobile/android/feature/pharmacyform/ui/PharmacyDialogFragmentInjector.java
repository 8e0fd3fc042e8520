/*
 * Hilt entry point in the fragment component, through which Hilt_PharmacyDialogFragment.inject
 * injects PharmacyDialogFragment.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PharmacyDialogFragmentInjector {
   void inject(PharmacyDialogFragment fragment);
}
