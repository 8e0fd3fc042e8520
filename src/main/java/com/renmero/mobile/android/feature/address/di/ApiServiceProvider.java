package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi;
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressApi;

import retrofit2.a0;

/**
 * Singleton with one factory per API interface. Each method asks the passed retrofit object for
 * that interface and casts the result back.
 */
public final class ApiServiceProvider {

    /**
     * Shared instance used by every ApiModule provider in this package.
     */
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public final AddressBookNetworkSource2 createAddressBookApi(a0 retrofit) {
        Object service = retrofit.b(AddressBookNetworkSource2.class);
        return (AddressBookNetworkSource2) service;
    }

    public final KoreaAddressApi createKoreaSearchApi(a0 retrofit) {
        Object service = retrofit.b(KoreaAddressApi.class);
        return (KoreaAddressApi) service;
    }

    /**
     * Despite the name, this returns AreaApi. DeliveryApi comes from createDeliveryTimeApi.
     */
    public final AreaApi createDeliveryApi(a0 retrofit) {
        Object service = retrofit.b(AreaApi.class);
        return (AreaApi) service;
    }

    /**
     * Returns DeliveryApi. Keep this pairing in step with DeliveryTimeApiModule.
     */
    public final DeliveryApi createDeliveryTimeApi(a0 retrofit) {
        Object service = retrofit.b(DeliveryApi.class);
        return (DeliveryApi) service;
    }
}
