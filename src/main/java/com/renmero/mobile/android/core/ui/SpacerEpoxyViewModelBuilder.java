/*
 * Chained builder for a spacer model that sets an id and a span-size override.
 */
package com.renmero.mobile.android.core.ui;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;

@EpoxyBuildScope
public interface SpacerEpoxyViewModelBuilder {

    SpacerEpoxyViewModelBuilder id(CharSequence id);

    /**
     * Returns the builder so this call can be chained after id.
     */
    SpacerEpoxyViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
