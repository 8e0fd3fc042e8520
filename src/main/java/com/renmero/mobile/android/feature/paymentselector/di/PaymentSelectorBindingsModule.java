package com.renmero.mobile.android.feature.paymentselector.di;

import com.renmero.mobile.android.feature.paymentselector.data.PaymentSelectorMapper;
import com.renmero.mobile.android.lib.paymentselector.data.PromoRepository;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PaymentSelectorBindingsModule {
    @Binds
    public abstract PromoRepository bindPromoRepository(PaymentSelectorMapper impl);
}
