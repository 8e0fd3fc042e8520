package com.renmero.mobile.android.feature.orderdetails.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained builder for the cancel-order button model. Each setter returns the builder.
 */
@EpoxyBuildScope
public interface OrderDetailsCancelOrderButtonViewModelBuilder {
    OrderDetailsCancelOrderButtonViewModelBuilder id(long id);

    OrderDetailsCancelOrderButtonViewModelBuilder id(CharSequence key);

    OrderDetailsCancelOrderButtonViewModelBuilder onCancel(Function0<Unit> onCancel);
}
