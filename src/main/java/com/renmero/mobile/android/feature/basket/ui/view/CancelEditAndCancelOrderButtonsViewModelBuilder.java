/*
 * Chaining setters for the cancel-edit and cancel-order buttons model: an id key and two click
 * listeners, each returning the builder for the next call.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface CancelEditAndCancelOrderButtonsViewModelBuilder {

    CancelEditAndCancelOrderButtonsViewModelBuilder withId(CharSequence key);

    CancelEditAndCancelOrderButtonsViewModelBuilder setCancelEditListener(View.OnClickListener listener);

    CancelEditAndCancelOrderButtonsViewModelBuilder setCancelOrderListener(View.OnClickListener listener);
}
