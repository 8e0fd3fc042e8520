/*
 * Hilt entry point, installed in the fragment component, that injects members into a
 * BillingAddressBottomSheetDialogFragment.
 */
package com.renmero.mobile.android.feature.address.billing.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BillingAddressSheetInjector {
    void inject(BillingAddressBottomSheetDialogFragment fragment);
}
