/*
 * Chainable Epoxy setters for a promotion group title row: an id and its ComboPromotionTitle.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface PromotionGroupTitleViewModelBuilder {
  PromotionGroupTitleViewModelBuilder id(CharSequence p0);

  PromotionGroupTitleViewModelBuilder comboPromotionTitle(ComboPromotionTitle p0);
}
