/*
 * Holds checkout summary state. loadCheckoutState takes the summary together with the promo
 * selector, the selected payment method group and the toggleable promotions, and observeCheckout
 * exposes the state as a Flow.
 */
package com.renmero.mobile.android.lib.checkout.domain;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfoDto;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.checkout.data.SelectedPaymentMethodGroupDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.ToggleablePromotionsDto;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CheckoutStateRepository {

    /**
     * Observes {@link CheckoutSummaryData} state.
     * @return {@link Flow} of {@link CheckoutSummaryData}.
     */
    Flow observeCheckout();

    /**
     * Parameter names differ from their types: checkoutPromotions is a
     * SelectedPaymentMethodGroupDto and orderRestrictions is a ToggleablePromotionsDto, so match
     * arguments by type.
     */
    Object loadCheckoutState(CheckoutSummaryData details, PaymentSelectorInfoDto promoSelector,
            SelectedPaymentMethodGroupDto checkoutPromotions, ToggleablePromotionsDto orderRestrictions,
            Continuation continuation);
}
