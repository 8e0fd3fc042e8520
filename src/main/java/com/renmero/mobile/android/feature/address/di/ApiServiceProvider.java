/*
 * Hilt module in the singleton component that turns one Retrofit instance into typed network
 * interfaces through retrofit.create. Only the address book and Korea search methods carry
 * @Provides. The area and delivery methods are plain methods that DeliveryApiModule and
 * DeliveryTimeApiModule call on the shared INSTANCE.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi;
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressApi;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class ApiServiceProvider {

    /**
     * Shared instance that the static provider classes call, so none of them needs its own module
     * object.
     */
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    @Provides
    public final AddressBookNetworkSource2 createAddressBookApi(Retrofit retrofit) {
        // retrofit.create builds the interface implementation from this Retrofit's configuration,
        // so each API uses the same base setup.
        Object service = retrofit.create(AddressBookNetworkSource2.class);
        return (AddressBookNetworkSource2) service;
    }

    @Provides
    public final KoreaAddressApi createKoreaSearchApi(Retrofit retrofit) {
        Object service = retrofit.create(KoreaAddressApi.class);
        return (KoreaAddressApi) service;
    }

    public final AreaApi createDeliveryApi(Retrofit retrofit) {
        Object service = retrofit.create(AreaApi.class);
        return (AreaApi) service;
    }

    public final DeliveryApi createDeliveryTimeApi(Retrofit retrofit) {
        Object service = retrofit.create(DeliveryApi.class);
        return (DeliveryApi) service;
    }
}
