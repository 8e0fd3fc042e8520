/*
 * Builder interface for the age-restriction banner model with a single chainable text method.
 */
package com.renmero.mobile.android.feature.home.ui.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface HomeAgeRestrictionBannerEpoxyViewModelBuilder {

  HomeAgeRestrictionBannerEpoxyViewModelBuilder text(CharSequence text);
}
