/*
 * Hilt entry point, installed in the fragment component, that injectIfNeeded casts to in order to
 * inject the bottom sheet fragment.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface UnavailableProductsFragmentComponent {
    void injectFragment(UnavailableProductsBottomSheetDialogFragment any);
}
