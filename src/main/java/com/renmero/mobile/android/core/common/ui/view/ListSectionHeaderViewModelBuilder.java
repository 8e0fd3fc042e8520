package com.renmero.mobile.android.core.common.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A Builder interface to generate a {@link com.airbnb.epoxy.EpoxyModel} for {@link
 * com.renmero.mobile.android.core.common.ui.view.ListSectionHeaderView}.
 */
@EpoxyBuildScope
public interface ListSectionHeaderViewModelBuilder {
  /**
   * <i>A value is required for this attribute.</i>
   */
  ListSectionHeaderViewModelBuilder listHeaderTextRes(int listHeaderTextRes);

  /**
   * Optional. addTo requires only listHeaderTextRes.
   */
  ListSectionHeaderViewModelBuilder listHeaderText(CharSequence listHeaderText);

  /**
   * Optional, defaults to 0.
   */
  ListSectionHeaderViewModelBuilder margin(int margin);
}
