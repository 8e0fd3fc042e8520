/*
 * Chainable builder calls for setting an id, a span-size override or a title text; each returns
 * the builder so calls can be chained.
 */
package com.renmero.mobile.android.lib.search.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;

@EpoxyBuildScope
public interface SearchClusterHeaderViewModelBuilder {
    SearchClusterHeaderViewModelBuilder id(CharSequence charSequence);

    SearchClusterHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    SearchClusterHeaderViewModelBuilder title(CharSequence charSequence);
}
