package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Builder methods of the Epoxy model for {@link OrderConfirmationHeaderView}.
 */
@EpoxyBuildScope
public interface OrderConfirmationHeaderViewModelBuilder {
  /**
   * Sets the text shown by the header.
   */
  OrderConfirmationHeaderViewModelBuilder cutOutText(CharSequence cutOutText);

  /**
   * Sets the model's Epoxy id only, not the text.
   */
  OrderConfirmationHeaderViewModelBuilder cutOutTextId(CharSequence id);
}
