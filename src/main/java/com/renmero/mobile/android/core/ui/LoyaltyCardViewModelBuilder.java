/*
 * Chained builder for LoyaltyCardViewModel_ that sets an id and the loyalty message; each call
 * returns the builder.
 */
package com.renmero.mobile.android.core.ui;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface LoyaltyCardViewModelBuilder {

    LoyaltyCardViewModelBuilder id(CharSequence id);

    LoyaltyCardViewModelBuilder loyaltyMessage(CharSequence loyaltyMessage);
}
