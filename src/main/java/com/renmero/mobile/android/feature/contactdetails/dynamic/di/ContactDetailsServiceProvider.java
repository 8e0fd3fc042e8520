/*
 * Static factory that creates the ContactDetailsUrlApi Retrofit service through the module
 * singleton and fails through Dagger's null check when the result is null.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.di;

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ContactDetailsServiceProvider implements Factory<ContactDetailsUrlApi> {

    public static ContactDetailsUrlApi provide(Retrofit retrofit) {
        ContactDetailsUrlApi service = ContactDetailsNetworkModule.INSTANCE.provideContactDetailsService(retrofit);
        return Preconditions.checkNotNullFromProvides(service);
    }
}
