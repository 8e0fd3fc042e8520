/*
 * An Epoxy model builder interface; both id overloads return the builder so calls can be chained.
 */
package com.renmero.mobile.android.lib.search.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface CorrectedSearchViewModelBuilder {
    CorrectedSearchViewModelBuilder id(long j);

    CorrectedSearchViewModelBuilder id(CharSequence charSequence);
}
