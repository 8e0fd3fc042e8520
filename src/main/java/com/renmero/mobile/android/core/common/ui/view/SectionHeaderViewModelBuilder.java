package com.renmero.mobile.android.core.common.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A Builder interface to generate a {@link com.airbnb.epoxy.EpoxyModel} for {@link
 * com.renmero.mobile.android.core.common.ui.view.SectionHeaderView}.
 */
@EpoxyBuildScope
public interface SectionHeaderViewModelBuilder {
  /**
   * Optional. addTo requires only headerTextRes.
   */
  SectionHeaderViewModelBuilder headerText(CharSequence headerText);

  /**
   * Optional, defaults to 0.
   */
  SectionHeaderViewModelBuilder margin(int margin);

  /**
   * <i>A value is required for this attribute.</i>
   */
  SectionHeaderViewModelBuilder headerTextRes(int headerTextRes);
}
