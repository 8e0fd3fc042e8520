/*
 * Adapts the factory above to OrderConfirmationComposableViewModel.Factory by forwarding each
 * create call, with its result and cart id, to delegateFactory.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OrderConfirmationComposableViewModel_Factory_Impl
        implements OrderConfirmationComposableViewModel.Factory {

    /**
     * Must be assigned before create is called, since nothing here sets it.
     */
    public OrderConfirmationComposableViewModel_Factory delegateFactory;

    @Override
    public OrderConfirmationComposableViewModel create(CheckoutResult.Complete result, String cartId) {
        return delegateFactory.create(result, cartId);
    }
}
