package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.feature.updatepayment.ui.UpdatePaymentStateMapper;
import com.renmero.mobile.android.feature.updatepayment.ui.UpdatePaymentStateMapperImpl;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class UpdatePaymentBindingsModule {
    @Binds
    public abstract UpdatePaymentStateMapper bindUpdatePaymentStateMapper(UpdatePaymentStateMapperImpl impl);
}
