/*
 * Binds four payment-provider interfaces from lib packages to their implementations in this
 * feature, for the app-wide Hilt graph. The @Binds methods carry no scope annotation, so any
 * sharing of instances comes from the implementation classes.
 */
package com.renmero.mobile.android.feature.paymentprovider.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PaymentProviderBindingsModule {
    /**
     * Both types are named PaymentMapper, so each is written with its full package name to tell
     * the lib interface from the Braintree implementation.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper bindPaymentMapper(com.renmero.mobile.android.feature.paymentprovider.braintree.data.PaymentMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator bindChallengeNavigator(com.renmero.mobile.android.feature.paymentprovider.challenge.CheckoutChallengeController impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.payment.ui.challenge.ChallengeHandler bindChallengeHandler(com.renmero.mobile.android.feature.paymentprovider.challenge.UpdatePaymentChallengeController impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView bindPaymentProviderView(com.renmero.mobile.android.feature.paymentprovider.braintree.presentation.BraintreeThreeDsLauncher impl);
}
