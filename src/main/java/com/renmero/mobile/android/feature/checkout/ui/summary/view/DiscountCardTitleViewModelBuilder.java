/*
 * Chainable setters for a discount card title item, an id and the title as a string resource id,
 * each returning the builder.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface DiscountCardTitleViewModelBuilder {
    DiscountCardTitleViewModelBuilder setId(CharSequence charSequence);

    DiscountCardTitleViewModelBuilder setTitleRes(int titleRes);
}
