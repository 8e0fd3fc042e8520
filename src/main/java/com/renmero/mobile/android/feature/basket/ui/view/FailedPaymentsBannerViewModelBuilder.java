/*
 * Chaining setters for the failed-payments banner model: an id key, the message text and the
 * banner's click listener, each returning the builder.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface FailedPaymentsBannerViewModelBuilder {

    FailedPaymentsBannerViewModelBuilder withId(CharSequence key);

    FailedPaymentsBannerViewModelBuilder setFailedPaymentMessage(
            CharSequence failedPaymentMessage);

    FailedPaymentsBannerViewModelBuilder setBannerOnClickListener(View.OnClickListener listener);
}
