/*
 * Assembles the UnifiedPaymentState for the checkout summary from a CheckoutSummaryData, the
 * loyalty group and the current selection. Each collaborator derives one part: a message from the
 * buffer reservation message, a filtered total-may-change value, and the loyalty payment from the
 * redeemed loyalty plus the group. The last collaborator derives a PaymentChecksPayment from the
 * simplified payment checks, and the remaining fields are passed straight through. No state is
 * kept between calls.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryMapper;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksPayment;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import javax.inject.Inject;

public final class SummaryModelUseCase {
    /**
     * ORs one constant from each injected collaborator's class.
     */
    public static final int DEFAULT_FLAGS = LoyaltyCheckoutMapper.MODULE_ID | CheckoutSummaryMapper.FLAGS | PaymentSelectorFilter.FILTER_FLAGS | CheckoutMessageProvider.MESSAGE_FLAGS;
    public final CheckoutMessageProvider summaryMapper;
    public final PaymentSelectorFilter paymentMapper;
    public final CheckoutSummaryMapper summaryFlags;
    public final LoyaltyCheckoutMapper checkoutStateMapper;

    @Inject
    public SummaryModelUseCase(CheckoutMessageProvider summaryMapper, PaymentSelectorFilter paymentMapper, CheckoutSummaryMapper summaryFlags, LoyaltyCheckoutMapper checkoutStateMapper) {
        this.summaryMapper = summaryMapper;
        this.paymentMapper = paymentMapper;
        this.summaryFlags = summaryFlags;
        this.checkoutStateMapper = checkoutStateMapper;
    }

    public final UnifiedPaymentState createSummaryModel(CheckoutSummaryData summary, PaymentMethodGroup.Loyalty loyalty, PaymentSelection paymentSelection, PaymentUIVariant uiVariant, boolean z, Boolean bool) {
        CheckoutSummaryData.BufferReservationMessage bufferReservationMessage = summary.getBufferReservationMessage();
        CheckoutSummaryData.TotalMayChange filterPaymentMethod = this.paymentMapper.filterPaymentMethod(summary.getTotalMayChange());
        LoyaltyCheckoutMapper loyaltyCheckoutMapper = this.checkoutStateMapper;
        Loyalty loyalty2 = summary.getLoyalty();
        // A summary without loyalty passes null as the redeemed value; the loyalty mapper is still
        // called.
        CheckoutSummaryData.LoyaltyPayment buildCheckoutLoyalty = loyaltyCheckoutMapper.buildCheckoutLoyalty(loyalty2 != null ? loyalty2.getRedeemed() : null, loyalty);
        PaymentChecksPayment buildSummary = this.summaryFlags.buildSummary(summary.getSimplifiedPaymentChecks(), loyalty);
        // The buffer reservation message is used twice: unchanged as the state's second field, and
        // converted to text as the first.
        String message = this.summaryMapper.getMessage(summary.getBufferReservationMessage());
        // An explicit bool wins. When it is null, the value is the negation of z, so z true with
        // bool null gives false. The last argument is always false.
        return new UnifiedPaymentState(message, bufferReservationMessage, filterPaymentMethod, buildCheckoutLoyalty, buildSummary, uiVariant, paymentSelection, bool != null ? bool.booleanValue() : true ^ z, false);
    }
}
