package com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker

import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.create

/** The Retrofit client that the push token submission worker sends the customer's token with. */
@Module
@InstallIn(SingletonComponent::class)
class PushTokenSubmissionWorkerModule {

    @Provides
    fun providePushTokenApi(retrofit: Retrofit): PushTokenApi = retrofit.create()
}
