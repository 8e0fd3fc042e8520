/*
 * Reads an update-payment challenge from saved state and builds PaymentChallengeArguments for it.
 * The builder follows the checkout builder but uses fixed values. The type of challenge decides
 * the input, while the metrics group is always the default one and the flow is always
 * UPDATE_FAILED_PAYMENT.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import androidx.lifecycle.SavedStateHandle;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.domain.model.payments.PspSession;
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge;
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper;
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge;

public abstract class UpdatePaymentChallengeKt {
    public static final PaymentChallenge getUpdatePaymentChallenge(SavedStateHandle savedStateHandle) {
        return readUpdatePaymentChallengeArg(savedStateHandle);
    }

    public static final PaymentChallengeArguments createUpdatePaymentChallengeArgs(PaymentChallenge challenge, boolean showSaveForFutureUse, boolean options) {
        return buildUpdatePaymentChallengeArgs(challenge, showSaveForFutureUse, options);
    }

    /**
     * Reads the update_payment_challenge key and casts the value. When the key is absent it calls
     * tk.a with the message and returns null.
     */
    public static final PaymentChallenge readUpdatePaymentChallengeArg(SavedStateHandle savedStateHandle) {
        Object value = savedStateHandle.get("update_payment_challenge");
        if (value != null) {
            return (PaymentChallenge) value;
        }
        tk.a("UpdatePaymentChallenge argument is required");
        return null;
    }

    public static final PaymentChallengeArguments buildUpdatePaymentChallengeArgs(PaymentChallenge challenge, boolean showSaveForFutureUse, boolean options) {
        PaymentChallengeInput input;
        PaymentChallengeInput input2;
        PaymentProcessedMetricsHelper.PaymentGroup group;
        PaymentProcessedMetricsHelper.PaymentFlow flow;
        // The mapper gives code 0 for a Web 3DS challenge, 1 for Braintree, -1 for null and -2 for
        // other types; the last two reach default.
        switch (UpdatePaymentChallengeStateMapper.toStateCode(challenge, 0)) {
            case 0:
                // options goes in as the fifth argument, the position the checkout builder fills
                // with forceCreditCardSaving.
                PspWeb3DSChallenge psp = ((PaymentChallenge.PspWeb3DSChallenge) challenge).getChallenge();
                // the second, third and sixth arguments take their defaults
                input = new PaymentChallengeInput.PspWeb3DSInput(psp, false, true, showSaveForFutureUse, options, null);
                break;
            case 1:
                PaymentChallenge.BraintreeChallenge braintree = (PaymentChallenge.BraintreeChallenge) challenge;
                PspSession pspSession = braintree.getPspSession();
                String paramToken = braintree.getParamToken();
                input = new PaymentChallengeInput.BraintreeInput(pspSession, paramToken);
                break;
            default:
                si.a();
                return null;
        }
        input2 = input;
        // Group and flow do not depend on the challenge, unlike in the checkout builder.
        group = PaymentProcessedMetricsHelper.PaymentGroup.Companion.defaultGroup();
        flow = PaymentProcessedMetricsHelper.PaymentFlow.UPDATE_FAILED_PAYMENT;
        return new PaymentChallengeArguments(input2, group, flow);
    }
}
