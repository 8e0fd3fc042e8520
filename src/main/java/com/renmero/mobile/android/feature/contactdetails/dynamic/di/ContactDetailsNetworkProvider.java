/*
 * Static factory that obtains the ContactDetailsSubmitApi Retrofit service from the module
 * singleton and fails through Dagger's null check if the module returns null.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.di;

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsSubmitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ContactDetailsNetworkProvider implements Factory<ContactDetailsSubmitApi> {

    public static ContactDetailsSubmitApi provide(Retrofit retrofit) {
        ContactDetailsSubmitApi service = ContactDetailsNetworkModule.INSTANCE.provideDataSourceService(retrofit);

        return Preconditions.checkNotNullFromProvides(service);
    }
}
