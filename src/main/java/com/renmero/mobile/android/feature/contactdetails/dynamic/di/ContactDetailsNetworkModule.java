/*
 * Dagger module in the singleton component that creates Retrofit service interfaces and assembles
 * the contact details repository. Each service method calls retrofit.create on its interface. The
 * repository method wires the contact details API into a RemoteContactDetailsDataSource and the
 * submit API into an ApiContactDetailsDataSource. It also adds a mapper built from the text
 * formatter and its context's resources. The static INSTANCE is what the separate provider classes
 * call.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.di;

import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.CredentialsApi;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsApi;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsSubmitApi;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.ApiContactDetailsDataSource;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.RemoteContactDetailsDataSource;
import com.renmero.mobile.android.feature.contactdetails.data.mapper.ContactDetailsMapper;
import com.renmero.mobile.android.feature.contactdetails.data.repository.ContactDetailsRepositoryImpl;
import com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ContactDetailsTextFormatter;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class ContactDetailsNetworkModule {


    /**
     * Shared instance used by the static provider factories; the module holds no fields, so one
     * instance serves every call.
     */
    public static final ContactDetailsNetworkModule INSTANCE = new ContactDetailsNetworkModule();

    public final ContactDetailsUrlApi provideContactDetailsService(Retrofit retrofit) {
        Object create = retrofit.create(ContactDetailsUrlApi.class);
        return (ContactDetailsUrlApi) create;
    }

    @Provides
    public final ContactDetailsApi provideContactDetailsNetworkService(Retrofit retrofit) {
        Object create = retrofit.create(ContactDetailsApi.class);
        return (ContactDetailsApi) create;
    }

    public final CredentialsApi provideCredentialsService(Retrofit retrofit) {
        Object create = retrofit.create(CredentialsApi.class);
        return (CredentialsApi) create;
    }

    @Provides
    public final ContactDetailsSubmitApi provideDataSourceService(Retrofit retrofit) {
        Object create = retrofit.create(ContactDetailsSubmitApi.class);
        return (ContactDetailsSubmitApi) create;
    }

    /** The contact details page's forms (DataSource: the contact details API) and the checkout's (FormNavigation: the user details API). */
    @Provides
    public final ContactDetailsRepository provideContactDetailsRepository(ContactDetailsApi api, ContactDetailsSubmitApi submitApi, ContactDetailsTextFormatter formatter) {
        // The mapper's resources come from the formatter's own context, so both work from the same
        // injected application context.
        return new ContactDetailsRepositoryImpl(new RemoteContactDetailsDataSource(api), new ApiContactDetailsDataSource(submitApi), new ContactDetailsMapper(formatter, formatter.context.getResources()));
    }
}
