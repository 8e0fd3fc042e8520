/*
 * Holds the checkout summary as a stream: loadCheckoutState maps the optional payment-selector,
 * selected-method and toggleable-promotion DTOs to domain models, bundles them with the summary
 * data and emits one CheckoutSummaryInfo, while observeCheckout hands out the same shared flow to
 * collectors. Because it is a singleton, every caller shares one flow, so each load reaches all
 * current observers.
 */
package com.renmero.mobile.android.feature.checkout.summary;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfoDto;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.checkout.data.SelectedPaymentMethodGroupDto;
import com.renmero.mobile.android.lib.checkout.domain.CheckoutStateRepository;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo;
import com.renmero.mobile.android.lib.checkout.domain.model.PaymentSelectorData;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutPromoMapper;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutBasketStateMapper;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;
import com.renmero.mobile.core.basket.data.datasource.network.dto.ToggleablePromotionsDto;
import com.renmero.mobile.core.basket.domain.model.BasketItems;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CheckoutSummaryRepository implements CheckoutStateRepository {
    public final CheckoutPromoMapper checkoutMapper;
    public final CheckoutBasketStateMapper paymentMapper;
    public final MutableSharedFlow summaryFlow;

    @Inject
    public CheckoutSummaryRepository(CheckoutPromoMapper checkoutMapper, CheckoutBasketStateMapper paymentMapper) {
        this.checkoutMapper = checkoutMapper;
        this.paymentMapper = paymentMapper;
        // No replay and no extra buffer: a collector that subscribes after an emission never sees
        // it, and with SUSPEND the emitter waits until every active collector has taken the value;
        // with no collectors the value is dropped.
        this.summaryFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    @Override
    public Object loadCheckoutState(
            CheckoutSummaryData summaryData,
            PaymentSelectorInfoDto paymentSelectorInfo,
            SelectedPaymentMethodGroupDto selectedPaymentSelectorInfo,
            ToggleablePromotionsDto toggleablePromotionsDto,
            Continuation continuation
    ) {
        // Each optional DTO stays null when absent instead of being mapped, so the emitted info
        // carries nulls for the missing parts.
        SelectedPaymentMethodGroup selectedPaymentMethod =
                selectedPaymentSelectorInfo == null ? null : checkoutMapper.mapCheckoutPromo(selectedPaymentSelectorInfo);

        PaymentSelectorInfo paymentSelector =
                paymentSelectorInfo == null ? null : checkoutMapper.mapPromoSelector(paymentSelectorInfo);

        BasketItems toggleablePromotions =
                toggleablePromotionsDto == null ? null : paymentMapper.mapCheckoutState(toggleablePromotionsDto);

        Object emit = summaryFlow.emit(
                new CheckoutSummaryInfo(
                        summaryData,
                        new PaymentSelectorData(paymentSelector, selectedPaymentMethod),
                        toggleablePromotions
                ),
                continuation
        );
        // Returning the suspension marker lets the caller suspend while emit waits for slow
        // collectors; otherwise emission has finished and Unit is returned.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow observeCheckout() {
        return summaryFlow;
    }
}
