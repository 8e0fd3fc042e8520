/*
 * Static provider that returns ApiServiceProvider's Retrofit-built AddressBookNetworkSource2 and
 * fails in checkNotNullFromProvides if that call returns null.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2;

import retrofit2.Retrofit;

public abstract class AddressBookApiModule implements dagger.internal.Provider {
    public static AddressBookNetworkSource2 provideAddressBookApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.createAddressBookApi(retrofit));
    }
}
