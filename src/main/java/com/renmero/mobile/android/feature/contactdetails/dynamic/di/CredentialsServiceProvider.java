/*
 * Static factory that builds the CredentialsApi Retrofit service via the module singleton and
 * fails through Dagger's null check on a null result.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.di;

import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.CredentialsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class CredentialsServiceProvider implements Factory<CredentialsApi> {
    public static CredentialsApi provide(Retrofit retrofit) {
        CredentialsApi service = ContactDetailsNetworkModule.INSTANCE.provideCredentialsService(retrofit);
        return Preconditions.checkNotNullFromProvides(service);
    }
}
