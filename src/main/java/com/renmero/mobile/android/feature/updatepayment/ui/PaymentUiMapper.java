package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.core.common.ui.payment.PaymentFormModel;
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult;
import com.renmero.mobile.android.lib.paymentprovider.ui.model.PaymentProviderModel;

public final class PaymentUiMapper {
    public final PaymentFormModel mapPayment(PaymentUpdateResult.UpdatePaymentFormResponse result) {
        // The first argument is always the empty string. The remaining five follow the response
        // order: web URL, success redirect, success param, error redirect, cancelled redirect.
        return new PaymentFormModel("", result.getPspWebUrl(), result.getSuccessRedirect(), result.getSuccessParam(), result.getErrorRedirect(), result.getCancelledRedirect());
    }

    public final PaymentProviderModel mapPaymentProvider(PaymentUpdateResult.UpdatePaymentSessionResponse result) {
        return new PaymentProviderModel(result.getPspSession());
    }
}
