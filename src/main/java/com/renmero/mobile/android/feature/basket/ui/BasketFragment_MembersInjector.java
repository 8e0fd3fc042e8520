/*
 * Static setters that write the checkout controller and the BasketViewModel.Factory into a
 * BasketFragment's fields, with no checks and no required order.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.feature.basket.BasketViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BasketFragment_MembersInjector {

    public static void injectController(BasketFragment basketFragment, BasketCheckoutEpoxyController basketCheckoutEpoxyController) {
        basketFragment.controller = basketCheckoutEpoxyController;
    }

    /**
     * Stores the view-model factory, not a view model; a later call replaces it.
     */
    public static void injectFactory(BasketFragment basketFragment, BasketViewModel.Factory factory) {
        basketFragment.factory = factory;
    }
}
