/*
 * Static setter that member injection can call to assign the given ActivityUseCase to the
 * fragment's performAlcoholAgeVerification field.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts;

import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase;

public abstract class UnavailableProductsFragmentInjector {
    public static void injectProductUseCase(UnavailableProductsBottomSheetDialogFragment unavailableProductsBottomSheetDialogFragment, ActivityUseCase activityUseCase) {
        unavailableProductsBottomSheetDialogFragment.performAlcoholAgeVerification = activityUseCase;
    }
}
