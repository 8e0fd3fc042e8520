package com.renmero.mobile.android.feature.checkout.confirmation.usecase;

import com.renmero.mobile.android.feature.checkout.confirmation.mapper.OrderConfirmationUiMapper;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails;

/**
 * The checkout details of a completed checkout: the result goes through the confirmation's
 * argument form, from which CheckoutResultDetailsUseCase builds them.
 */
public final class GetCheckoutDetailsFromCheckoutResultUseCase {

    public final CheckoutResultDetailsUseCase checkoutResultDetailsUseCase;
    public final OrderConfirmationUiMapper orderConfirmationUiMapper;

    public GetCheckoutDetailsFromCheckoutResultUseCase(
            CheckoutResultDetailsUseCase checkoutResultDetailsUseCase,
            OrderConfirmationUiMapper orderConfirmationUiMapper
    ) {
        this.checkoutResultDetailsUseCase = checkoutResultDetailsUseCase;
        this.orderConfirmationUiMapper = orderConfirmationUiMapper;
    }

    /**
     * Order items are not built here (the details do not read them).
     */
    public CheckoutDetails invoke(CheckoutResult.Complete checkoutResult) {
        return checkoutResultDetailsUseCase.getCheckoutDetails(
                orderConfirmationUiMapper.map(checkoutResult, checkoutResult.getOrderId(), false));
    }
}
