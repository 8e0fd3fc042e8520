/*
 * Reads a checkout payment challenge from saved state and turns a challenge into
 * PaymentChallengeArguments for the challenge screen. The builder classifies the challenge with
 * CheckoutChallengeStateMapper and copies its fields into either a Web 3DS input or a Braintree
 * input. It then adds the metrics payment group and the flow, both taken from the challenge
 * itself.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import androidx.lifecycle.SavedStateHandle;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.domain.model.payments.PspSession;
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge;
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper;
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge;

public abstract class CheckoutChallengeKt {
    public static final PaymentChallenge getCheckoutChallenge(SavedStateHandle savedStateHandle) {
        return readCheckoutChallengeArg(savedStateHandle);
    }

    public static final PaymentChallengeArguments createCheckoutChallengeArgs(PaymentChallenge challenge, boolean showSaveForFutureUse, boolean forceCreditCardSaving) {
        return buildCheckoutChallengeArgs(challenge, showSaveForFutureUse, forceCreditCardSaving);
    }

    /**
     * Returns the value stored under checkout_challenge, cast to PaymentChallenge; a stored value
     * of another type throws ClassCastException. When the key is absent it calls tk.a with the
     * message and returns null.
     */
    public static final PaymentChallenge readCheckoutChallengeArg(SavedStateHandle savedStateHandle) {
        Object value = savedStateHandle.get("checkout_challenge");
        if (value != null) {
            return (PaymentChallenge) value;
        }
        tk.a("CheckoutChallenge argument is required");
        return null;
    }

    public static final PaymentChallengeArguments buildCheckoutChallengeArgs(PaymentChallenge paymentChallenge, boolean showSaveForFutureUse, boolean forceCreditCardSaving) {
        PaymentChallengeInput input;
        // Index 0 checks for the Web 3DS subtype first and then for Braintree. A
        // BraintreeChallenge therefore gives 1, and a null challenge gives -1.
        int checkoutStateCode = CheckoutChallengeStateMapper.toCheckoutStateCode(paymentChallenge, 0);
        if (checkoutStateCode == 0) {
            PaymentChallenge.PspWeb3DSChallenge pspWeb3DSChallenge = (PaymentChallenge.PspWeb3DSChallenge) paymentChallenge;
            PspWeb3DSChallenge challenge = pspWeb3DSChallenge.getChallenge();
            // The Web 3DS input takes DOM storage, closability and toolbar title from the
            // challenge itself, plus the two caller flags.
            boolean domStorageEnabled = pspWeb3DSChallenge.isDomStorageEnabled();
            boolean canClose = pspWeb3DSChallenge.getCanClose();
            Integer toolbarTitleRes = pspWeb3DSChallenge.getToolbarTitleRes();
            input = new PaymentChallengeInput.PspWeb3DSInput(challenge, domStorageEnabled, canClose, showSaveForFutureUse, forceCreditCardSaving, toolbarTitleRes);
        } else {
            // Any code other than 0 or 1, such as -1 for null or -2 for an unknown subtype, calls
            // si.a and returns null.
            if (checkoutStateCode != 1) {
                si.a();
                return null;
            }
            PaymentChallenge.BraintreeChallenge braintreeChallenge = (PaymentChallenge.BraintreeChallenge) paymentChallenge;
            PspSession pspSession = braintreeChallenge.getPspSession();
            String paramToken = braintreeChallenge.getParamToken();
            input = new PaymentChallengeInput.BraintreeInput(pspSession, paramToken);
        }
        // The group is looked up from the challenge's group name, whereas the update builder
        // always uses the default group.
        PaymentProcessedMetricsHelper.PaymentGroup groupFromName = PaymentProcessedMetricsHelper.PaymentGroup.Companion.fromName(paymentChallenge.getPaymentGroupName());
        PaymentProcessedMetricsHelper.PaymentFlow flow = paymentChallenge.getPaymentFlow();
        return new PaymentChallengeArguments(input, groupFromName, flow);
    }
}
