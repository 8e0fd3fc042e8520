package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts;

/**
 * Implemented by the generated component. injectIfNeeded casts generatedComponent() to this type.
 */
public interface UnavailableProductsFragmentComponent {
    void injectFragment(UnavailableProductsBottomSheetDialogFragment any);
}
