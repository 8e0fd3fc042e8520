package com.renmero.mobile.android.feature.paymentprovider.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PaymentProviderBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper bindPaymentMapper(com.renmero.mobile.android.feature.paymentprovider.braintree.data.PaymentMapper impl);
}
