/*
 * Builds the composable page REST client from the injected Retrofit instance, for the
 * activity-retained graph.
 */
package com.renmero.mobile.android.feature.composablepage.di

import com.renmero.mobile.android.feature.composablepage.data.network.ComposablePageRestClient
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import retrofit2.Retrofit
import retrofit2.create

@Module
@InstallIn(ActivityRetainedComponent::class)
internal object ComposablePageRestClientModule {

    /**
     * The reified create() extension takes the interface from the declared return type, so
     * changing that type changes which client is built.
     */
    @Provides
    @Reusable
    fun provideComposablePageRestClient(retrofit: Retrofit): ComposablePageRestClient =
        retrofit.create()
}
