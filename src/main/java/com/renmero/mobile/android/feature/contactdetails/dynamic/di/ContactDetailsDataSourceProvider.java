/*
 * Static factory that builds the ContactDetailsApi Retrofit service through the module singleton
 * and fails through Dagger's null check if the module returns null.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.di;

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ContactDetailsDataSourceProvider implements Factory<ContactDetailsApi> {

    public static ContactDetailsApi provide(Retrofit retrofit) {
        ContactDetailsApi service = ContactDetailsNetworkModule.INSTANCE.provideContactDetailsNetworkService(retrofit);
        return Preconditions.checkNotNullFromProvides(service);
    }
}
