package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.delivery.domain.DeliveryAddressMapper;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.GetAreaCoordinatesUseCase;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.NearbyDeliveryAddressUseCase;
import com.renmero.mobile.android.feature.address.mapper.CheckoutAddressMapper;
import com.renmero.mobile.android.feature.address.search.data.AddressSearchRepository;
import com.renmero.mobile.android.feature.address.search.data.AreaRepositoryImpl;
import com.renmero.mobile.android.lib.address.data.AddressDataSource;
import com.renmero.mobile.android.lib.address.data.AreaRepository;
import com.renmero.mobile.android.lib.address.domain.AddressValidator;
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase;
import com.renmero.mobile.android.lib.address.mapper.AddressMapper;
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class AddressBindingsModule {
    @Binds
    public abstract AddressValidator bindAddressValidator(GetAreaCoordinatesUseCase impl);

    @Binds
    public abstract AddressDataSource bindAddressDataSource(AddressSearchRepository impl);

    @Binds
    public abstract AreaRepository bindAreaRepository(AreaRepositoryImpl impl);

    @Binds
    public abstract GetDeliveryLocationsUseCase bindGetDeliveryLocationsUseCase(NearbyDeliveryAddressUseCase impl);

    @Binds
    public abstract AddressMapper bindAddressMapper(DeliveryAddressMapper impl);

    @Binds
    public abstract CheckoutMapper bindCheckoutMapper(CheckoutAddressMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.address.dds.simple.ui.SimpleAddressScreen bindSimpleAddressScreen(com.renmero.mobile.android.feature.address.dds.simple.ui.SimplePropositionSelectorFactoryImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen bindMiniAddressScreen(com.renmero.mobile.android.feature.address.dds.mini.ui.MiniDDSFactoryImpl impl);
}
