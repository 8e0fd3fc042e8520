/*
 * Dagger module that builds the financing plans Retrofit client from the injected Retrofit
 * instance.
 */
package com.renmero.mobile.android.lib.instalments.di

import com.renmero.mobile.android.lib.instalments.data.FinancingPlansRestClient
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal abstract class InstalmentsDataModule {

    companion object {

        @Provides
        fun provideFinancingPlansRestClient(retrofit: Retrofit): FinancingPlansRestClient {
            // Retrofit generates the implementation from the interface's annotations. It is
            // created anew on each injection, since no scope is set.
            return retrofit.create(FinancingPlansRestClient::class.java)
        }
    }
}
