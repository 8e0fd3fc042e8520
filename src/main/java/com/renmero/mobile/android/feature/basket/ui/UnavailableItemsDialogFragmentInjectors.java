/*
 * Static setter that stores the ActivityUseCase in the fragment's performAlcoholAgeVerification
 * field. It does no checks, so a null value is stored as given.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase;

public abstract class UnavailableItemsDialogFragmentInjectors {
  public static void injectProductUseCase(UnavailableItemsDialogFragment inst, ActivityUseCase value) {
    inst.performAlcoholAgeVerification = value;
  }
}
