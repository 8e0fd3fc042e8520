/*
 * Chainable setters for an applied-discount list item; each returns the builder, so the id,
 * discount name, removal callback and removing-from-basket state can be set in one expression.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface AppliedDiscountViewModelBuilder {
    AppliedDiscountViewModelBuilder setDiscountName(CharSequence charSequence);

    AppliedDiscountViewModelBuilder setId(CharSequence charSequence);

    AppliedDiscountViewModelBuilder setRemoveDiscountCallback(AppliedDiscountView.RemoveAppliedDiscountListener listener);

    AppliedDiscountViewModelBuilder setRemovingFromBasket(boolean removingFromBasket);
}
