package com.renmero.mobile.android.feature.pharmacyform.ui;

/**
 * Hilt_PharmacyDialogFragment casts its generated component to this type to inject the fragment.
 */
public interface PharmacyDialogFragmentInjector {
   void inject(PharmacyDialogFragment fragment);
}
