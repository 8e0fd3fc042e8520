package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentRepository2;
import com.renmero.mobile.android.feature.updatepayment.data.mapper.OrderPaymentsMapper;
import com.renmero.mobile.android.feature.updatepayment.data.mapper.PaymentDtoMapper;
import com.renmero.mobile.android.feature.updatepayment.ui.UpdatePaymentStateMapper;
import com.renmero.mobile.android.feature.updatepayment.ui.UpdatePaymentStateMapperImpl;
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource;
import com.renmero.mobile.android.lib.payment.mapper.PaymentDetailsMapper;
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class UpdatePaymentBindingsModule {
    @Binds
    public abstract UpdatePaymentStateMapper bindUpdatePaymentStateMapper(UpdatePaymentStateMapperImpl impl);

    @Binds
    public abstract PaymentDataSource bindPaymentDataSource(UpdatePaymentRepository2 impl);

    @Binds
    public abstract PaymentDetailsMapper bindPaymentDetailsMapper(PaymentDtoMapper impl);

    @Binds
    public abstract PaymentsMapper bindPaymentsMapper(OrderPaymentsMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.payment.usecase.ClearSavedCardsUseCase bindClearSavedCardsUseCase(com.renmero.mobile.android.feature.updatepayment.domain.usecase.PaymentRepositoryUseCase impl);
}
