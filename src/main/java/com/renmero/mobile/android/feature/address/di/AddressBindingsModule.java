package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.delivery.domain.usecase.GetAreaCoordinatesUseCase;
import com.renmero.mobile.android.lib.address.domain.AddressValidator;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class AddressBindingsModule {
    @Binds
    public abstract AddressValidator bindAddressValidator(GetAreaCoordinatesUseCase impl);
}
