/*
 * Assigns an UpdateFailedPaymentFragment's dependencies straight into its fields, one setter per
 * dependency. Two parameter names differ from their field names, so matching must follow the
 * assignments rather than the method names.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler;
import com.renmero.mobile.android.lib.payment.ui.challenge.ChallengeHandler;
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView;

public abstract class UpdateFailedPaymentFragmentInjectors {
    /**
     * The PaymentProviderView goes into braintreeLauncher.
     */
    public static void injectPaymentProvider(UpdateFailedPaymentFragment instance, PaymentProviderView paymentProvider) {
        instance.braintreeLauncher = paymentProvider;
    }

    public static void injectNavigator(UpdateFailedPaymentFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The ChallengeHandler goes into updatePaymentChallengeLauncher.
     */
    public static void injectChallengeHandler(UpdateFailedPaymentFragment instance, ChallengeHandler challengeHandler) {
        instance.updatePaymentChallengeLauncher = challengeHandler;
    }

    public static void injectUriHandler(UpdateFailedPaymentFragment instance, DeepLinkHandler uriHandler) {
        instance.uriHandler = uriHandler;
    }
}
