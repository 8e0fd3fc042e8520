/*
 * Static setters that assign the edit-basket controller and the EditOrderViewModel.Factory
 * directly to an EditOrderFragment's fields, without checks.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.feature.basket.EditOrderViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditOrderFragment_MembersInjector {

    /**
     * Takes a BasketEditEpoxyController, the type the edit factory builds, not the checkout
     * controller that BasketFragment receives.
     */
    public static void injectController(EditOrderFragment editOrderFragment, BasketEditEpoxyController basketEditEpoxyController) {
        editOrderFragment.controller = basketEditEpoxyController;
    }

    public static void injectFactory(EditOrderFragment editOrderFragment, EditOrderViewModel.Factory factory) {
        editOrderFragment.factory = factory;
    }
}
