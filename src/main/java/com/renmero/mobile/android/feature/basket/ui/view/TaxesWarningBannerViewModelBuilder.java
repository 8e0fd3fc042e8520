/*
 * Chaining setters for the taxes warning banner model: an id key and the warning text.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TaxesWarningBannerViewModelBuilder {

    TaxesWarningBannerViewModelBuilder withId(CharSequence key);

    TaxesWarningBannerViewModelBuilder setWarningText(CharSequence warningText);
}
