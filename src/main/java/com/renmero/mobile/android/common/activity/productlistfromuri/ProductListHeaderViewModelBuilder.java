/*
 * Builder for the product-list header model; the id, span-size override and title setters each
 * return the builder, so calls can be chained.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;

@EpoxyBuildScope
public interface ProductListHeaderViewModelBuilder {

    ProductListHeaderViewModelBuilder setId(CharSequence id);

    ProductListHeaderViewModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    ProductListHeaderViewModelBuilder setTitle(CharSequence title);
}
