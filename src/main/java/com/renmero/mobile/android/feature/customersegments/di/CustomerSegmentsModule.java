/*
 * Dagger Hilt module in the singleton component that supplies the segments API, built from the
 * injected Retrofit instance, and binds the segment interfaces to their implementations. Injecting
 * GetSegmentsUseCase yields a SuspendSegmentsRefreshUseCase, RefreshSegmentsAction yields a
 * SegmentsRefreshUseCase, and CustomerSegmentsRepository yields SegmentsRepositoryImpl; both use
 * cases in turn receive that repository binding.
 */
package com.renmero.mobile.android.feature.customersegments.di;

import com.renmero.mobile.android.feature.customersegments.data.datasource.network.SegmentsApi;

import com.renmero.mobile.android.feature.customersegments.data.SegmentsRepositoryImpl;
import com.renmero.mobile.android.feature.customersegments.domain.SegmentsRefreshUseCase;
import com.renmero.mobile.android.feature.customersegments.domain.SuspendSegmentsRefreshUseCase;
import com.renmero.mobile.android.lib.customersegments.domain.CustomerSegmentsRepository;
import com.renmero.mobile.android.lib.customersegments.domain.usecase.GetSegmentsUseCase;

import com.renmero.mobile.android.lib.customersegments.domain.usecase.RefreshSegmentsAction;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class CustomerSegmentsModule {
    @Provides
    public final SegmentsApi provideSegmentsApi(Retrofit retrofit) {
        // Retrofit generates the implementation from the interface's annotations; the cast only
        // narrows the declared Object type.
        Object api = retrofit.create(SegmentsApi.class);
        return (SegmentsApi) api;
    }

    // The segments use case and repository, bound to their built implementations.
    @Provides
    public final GetSegmentsUseCase provideSegmentsUseCase(SuspendSegmentsRefreshUseCase useCase) {
        return useCase;
    }

    @Provides
    public final CustomerSegmentsRepository provideSegmentsRepository(SegmentsRepositoryImpl repository) {
        return repository;
    }

    @Provides
    public final RefreshSegmentsAction provideRefreshSegmentsAction(SegmentsRefreshUseCase useCase) {
        return useCase;
    }
}
