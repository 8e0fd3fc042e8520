package com.renmero.mobile.android.feature.contactdetails.dynamic.di;

import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.CredentialsApi;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsApi;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsSubmitApi;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi;

import retrofit2.Retrofit;

/**
 * Stateless singleton creating Retrofit service proxies. retrofit.create builds a new proxy on
 * every call, so each method returns a fresh instance tied to the given Retrofit.
 */
public final class ContactDetailsNetworkModule {


    public static final ContactDetailsNetworkModule INSTANCE = new ContactDetailsNetworkModule();

    public final ContactDetailsUrlApi provideContactDetailsService(Retrofit retrofit) {
        Object create = retrofit.create(ContactDetailsUrlApi.class);
        return (ContactDetailsUrlApi) create;
    }

    public final ContactDetailsApi provideContactDetailsNetworkService(Retrofit retrofit) {
        Object create = retrofit.create(ContactDetailsApi.class);
        return (ContactDetailsApi) create;
    }

    public final CredentialsApi provideCredentialsService(Retrofit retrofit) {
        Object create = retrofit.create(CredentialsApi.class);
        return (CredentialsApi) create;
    }

    /**
     * Despite the method name, this supplies ContactDetailsSubmitApi, the service
     * ApiContactDetailsDataSource uses.
     */
    public final ContactDetailsSubmitApi provideDataSourceService(Retrofit retrofit) {
        Object create = retrofit.create(ContactDetailsSubmitApi.class);
        return (ContactDetailsSubmitApi) create;
    }
}
