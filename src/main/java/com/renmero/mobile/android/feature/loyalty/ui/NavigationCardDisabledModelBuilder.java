package com.renmero.mobile.android.feature.loyalty.ui;

import android.text.Spannable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;

/**
 * A builder interface for creating {@link NavigationCardDisabledModel_}.
 *
 */
@EpoxyBuildScope
public interface NavigationCardDisabledModelBuilder {

  /**
   * Set the ID for this model
   */
  NavigationCardDisabledModelBuilder id(CharSequence id);

  /**
   * Set a Span Size Override Callback to override the model's span size dynamically by any means
   * @see com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
   */
  NavigationCardDisabledModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Setting the same Spannable again, as judged by equals, leaves the bound view unchanged on a
   * diffed bind.
   */
  NavigationCardDisabledModelBuilder titleWithIcon(Spannable titleWithIcon);

  /**
   * Null is accepted. A margin set to null still counts as assigned, which is not the same as
   * never calling margin().
   */
  NavigationCardDisabledModelBuilder margin(Integer margin);

  /**
   * This takes a string resource id, which is stored and read back with the view's context at bind
   * time.
   */
  NavigationCardDisabledModelBuilder cardDescription(int cardDescriptionRes);
}
