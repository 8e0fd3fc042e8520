package com.renmero.mobile.android.feature.checkout.confirmation.usecase;

import com.renmero.mobile.android.feature.checkout.confirmation.mapper.OrderConfirmationUiMapper;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

/**
 * The summary widget of a completed checkout: the result goes through the confirmation's argument
 * form, from which CheckoutSummaryWidgetUseCase builds the widget.
 */
public final class GetSummaryWidgetContentFromCheckoutResultUseCase {

    public final CheckoutSummaryWidgetUseCase checkoutSummaryWidgetUseCase;
    public final OrderConfirmationUiMapper orderConfirmationUiMapper;

    public GetSummaryWidgetContentFromCheckoutResultUseCase(
            CheckoutSummaryWidgetUseCase checkoutSummaryWidgetUseCase,
            OrderConfirmationUiMapper orderConfirmationUiMapper
    ) {
        this.checkoutSummaryWidgetUseCase = checkoutSummaryWidgetUseCase;
        this.orderConfirmationUiMapper = orderConfirmationUiMapper;
    }

    /**
     * Order items are not built here (the summary does not read them).
     */
    public SummaryWidgetContent invoke(CheckoutResult.Complete checkoutResult) {
        return checkoutSummaryWidgetUseCase.buildSummaryWidget(
                orderConfirmationUiMapper.map(checkoutResult, checkoutResult.getOrderId(), false));
    }
}
