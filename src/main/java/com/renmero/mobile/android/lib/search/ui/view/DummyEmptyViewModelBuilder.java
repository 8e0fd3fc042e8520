/*
 * Chainable builder calls for DummyEmptyViewModel_: set an id or a span-size override, each
 * returning the builder.
 */
package com.renmero.mobile.android.lib.search.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;

@EpoxyBuildScope
public interface DummyEmptyViewModelBuilder {
    DummyEmptyViewModelBuilder id(CharSequence charSequence);

    DummyEmptyViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
