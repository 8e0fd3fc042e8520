/*
 * A Hilt module in the singleton component that answers requests for the lib's delivery channel
 * use case with the feature's implementation.
 */
package com.renmero.mobile.android.feature.delivery.di;

import com.renmero.mobile.android.feature.delivery.usecase.DeliveryChannelUseCase;
import com.renmero.mobile.android.lib.slot.deliverychannel.usecase.GetDeliveryChannelUseCase;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class DeliveryBindingsModule {
    @Binds
    public abstract GetDeliveryChannelUseCase bindGetDeliveryChannelUseCase(DeliveryChannelUseCase impl);
}
