/*
 * Converts payment-update responses into UI launch parameters: a form response becomes a
 * PspWeb3DSChallenge, and a session response becomes BraintreeParams.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge;
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult;
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams;

public final class PaymentUiMapper {
    @javax.inject.Inject
    public PaymentUiMapper() {
    }

    /**
     * The response fields are passed in this order: web url, success redirect, success param,
     * error redirect, cancelled redirect.
     */
    public final PspWeb3DSChallenge mapPayment(PaymentUpdateResult.UpdatePaymentFormResponse result) {
        return new PspWeb3DSChallenge("", result.getPspWebUrl(), result.getSuccessRedirect(), result.getSuccessParam(), result.getErrorRedirect(), result.getCancelledRedirect());
    }

    public final BraintreeParams mapPaymentProvider(PaymentUpdateResult.UpdatePaymentSessionResponse result) {
        return new BraintreeParams(result.getPspSession());
    }
}
