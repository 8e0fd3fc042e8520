/*
 * Static setters that fill fields of a BasePaymentChallengeDialogFragment with injected values.
 * injectListener stores the PaymentProviderView as braintreeLauncher, and injectErrorHandler
 * stores the StringToUriMapper as uriParser. Each call overwrites any earlier value.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import com.renmero.mobile.android.core.util.StringToUriMapper;
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView;

public abstract class BasePaymentChallengeInjector {
    public static void injectListener(BasePaymentChallengeDialogFragment instance, PaymentProviderView launcher) {
        instance.braintreeLauncher = launcher;
    }

    public static void injectErrorHandler(BasePaymentChallengeDialogFragment instance, StringToUriMapper parser) {
        instance.uriParser = parser;
    }
}
