/*
 * Epoxy builder interface for the category card model that declares no methods.
 */
package com.renmero.mobile.android.feature.home.ui.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface HomeCategoryCardEpoxyViewModelBuilder {
}
