/*
 * Builds a PaymentFlowResult for the external flow from three parts: the selected-payment mapping
 * from SelectedPaymentUseCase, a summary item from the injected mapper, and the fixed state
 * SelectionState.Select. The injected PaymentSummaryMapper is the one in the ui.mapper package,
 * not the class of that name in this package.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.feature.checkout.domain.usecase.SelectedPaymentUseCase;
import com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentSummaryMapper;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentFlowResult;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState;

import java.util.List;
import javax.inject.Inject;

public final class ShippingSummaryMapper {
    public static final int $stable = PaymentSummaryMapper.$stable | SelectedPaymentUseCase.DEFAULT_MAPPER;
    public final PaymentSummaryMapper mapper;
    public final SelectedPaymentUseCase useCase;

    @Inject
    public ShippingSummaryMapper(SelectedPaymentUseCase selectedPaymentUseCase, PaymentSummaryMapper paymentSummaryItemMapper) {
        this.useCase = selectedPaymentUseCase;
        this.mapper = paymentSummaryItemMapper;
    }

    /**
     * selectionEnabled goes only to the use case, and summaryEnabled only to the mapper. The third
     * field is always SelectionState.Select, whatever the inputs are.
     */
    public final PaymentFlowResult createSummaryModel(List list, PaymentMethodGroup.Loyalty loyalty, boolean selectionEnabled, boolean summaryEnabled) {
        SummaryFormatKt.logPaymentFlow("External");
        return new PaymentFlowResult(this.useCase.mapSelectedPayment(list, loyalty, selectionEnabled), this.mapper.toSummaryItem(summaryEnabled), SelectionState.Select);
    }
}
