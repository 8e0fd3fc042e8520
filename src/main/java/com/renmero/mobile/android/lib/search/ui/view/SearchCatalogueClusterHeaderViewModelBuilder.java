/*
 * Chainable builder calls for SearchCatalogueClusterHeaderViewModel_: id, span-size override,
 * header title text and a click listener; each returns the builder so settings can be chained.
 */
package com.renmero.mobile.android.lib.search.ui.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;

@EpoxyBuildScope
public interface SearchCatalogueClusterHeaderViewModelBuilder {
    SearchCatalogueClusterHeaderViewModelBuilder id(CharSequence charSequence);

    SearchCatalogueClusterHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    SearchCatalogueClusterHeaderViewModelBuilder title(CharSequence charSequence);

    SearchCatalogueClusterHeaderViewModelBuilder clickListener(View.OnClickListener onClickListener);
}
