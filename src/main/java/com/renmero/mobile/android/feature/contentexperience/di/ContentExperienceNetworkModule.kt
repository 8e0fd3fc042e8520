package com.renmero.mobile.android.feature.contentexperience.di

import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.ContentExperienceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class ContentExperienceNetworkModule {

    companion object {
        /**
         * Unscoped, so each injection calls retrofit.create again, and Retrofit returns a new
         * proxy every time.
         */
        @Provides
        fun createApi(
            retrofit: Retrofit,
        ): ContentExperienceApi = retrofit.create(ContentExperienceApi::class.java)
    }
}
