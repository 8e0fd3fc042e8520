/*
 * Installed in Hilt's singleton component, wires three bindings: two abstract binds map interfaces
 * onto implementations, and the companion supplies the API by building it from the injected
 * Retrofit instance.
 */
package com.renmero.mobile.android.feature.contentexperience.di

import com.renmero.mobile.android.feature.contentexperience.analytics.DefaultStringIndexer
import com.renmero.mobile.android.feature.contentexperience.analytics.StringIndexer
import com.renmero.mobile.android.feature.contentexperience.data.ContentExperienceRepository
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.ContentExperienceApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class ContentExperienceNetworkModule {

    // The built repository and indexer for the contracts the use cases ask for.
    @Binds
    internal abstract fun bindContentExperienceRepository(
        impl: ContentExperienceRepository,
    ): com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository

    @Binds
    abstract fun bindStringIndexer(impl: DefaultStringIndexer): StringIndexer

    /**
     * Provider methods sit in the companion because the module class is abstract so that it can
     * hold the binds.
     */
    companion object {
        /**
         * Unscoped, so Dagger calls retrofit.create again for each injection request.
         */
        @Provides
        fun createApi(
            retrofit: Retrofit,
        ): ContentExperienceApi = retrofit.create(ContentExperienceApi::class.java)
    }
}
